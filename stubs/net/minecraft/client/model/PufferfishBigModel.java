// Stand-in for Minecraft's net.minecraft.client.model.PufferfishBigModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class PufferfishBigModel extends EntityModel<EntityRenderState> {
    public PufferfishBigModel(ModelPart root) { super(root); }
}
