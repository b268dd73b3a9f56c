// Stand-in for Minecraft's net.minecraft.client.model.BeeModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.BeeRenderState;

public class BeeModel extends EntityModel<BeeRenderState> {
    public BeeModel(ModelPart root) { super(root); }
}
