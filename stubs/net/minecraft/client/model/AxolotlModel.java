// Stand-in for Minecraft's net.minecraft.client.model.AxolotlModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;

public class AxolotlModel extends EntityModel<AxolotlRenderState> {
    public AxolotlModel(ModelPart root) { super(root); }
}
