// Stand-in for Minecraft's net.minecraft.client.model.BlazeModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class BlazeModel extends EntityModel<LivingEntityRenderState> {
    public BlazeModel(ModelPart root) { super(root); }
}
