// Stand-in for Minecraft's net.minecraft.client.model.VillagerModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;

public class VillagerModel extends EntityModel<VillagerRenderState> {
    public VillagerModel(ModelPart root) { super(root); }
}
