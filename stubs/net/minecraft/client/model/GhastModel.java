// Stand-in for Minecraft's net.minecraft.client.model.GhastModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.GhastRenderState;

public class GhastModel extends EntityModel<GhastRenderState> {
    public GhastModel(ModelPart root) { super(root); }
}
