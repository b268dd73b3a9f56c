// Stand-in for Minecraft's net.minecraft.client.model.PigModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PigRenderState;

public class PigModel extends EntityModel<PigRenderState> {
    public PigModel(ModelPart root) { super(root); }
}
