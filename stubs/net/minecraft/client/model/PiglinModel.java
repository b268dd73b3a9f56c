// Stand-in for Minecraft's net.minecraft.client.model.PiglinModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;

public class PiglinModel extends HumanoidModel<PiglinRenderState> {
    public PiglinModel(ModelPart root) { super(root); }
}
