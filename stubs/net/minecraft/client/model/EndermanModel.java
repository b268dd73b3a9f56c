// Stand-in for Minecraft's net.minecraft.client.model.EndermanModel (the vanilla model a reused vanilla renderer draws; no parts: art).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;

public class EndermanModel<T extends EndermanRenderState> extends HumanoidModel<T> {
    public EndermanModel(ModelPart root) { super(root); }
}
