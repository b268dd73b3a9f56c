// Stand-in for Minecraft's net.minecraft.client.model.HoglinModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HoglinRenderState;

public class HoglinModel extends EntityModel<HoglinRenderState> {
    public HoglinModel(ModelPart root) { super(root); }
}
