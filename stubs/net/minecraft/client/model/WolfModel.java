// Stand-in for Minecraft's net.minecraft.client.model.WolfModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.WolfRenderState;

public class WolfModel extends EntityModel<WolfRenderState> {
    public WolfModel(ModelPart root) { super(root); }
}
