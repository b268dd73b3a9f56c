// Stand-in for Minecraft's net.minecraft.client.renderer.entity.PiglinRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.PiglinModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;

public class PiglinRenderer extends HumanoidMobRenderer<AbstractPiglin, PiglinRenderState, PiglinModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/piglin/piglin.png");

    public PiglinRenderer(EntityRendererProvider.Context context, ModelLayerLocation adultModel, ModelLayerLocation babyModel,
            ModelLayerLocation innerArmorModel, ModelLayerLocation outerArmorModel) {
        super(context, new PiglinModel(context.bakeLayer(adultModel)), new PiglinModel(context.bakeLayer(babyModel)), 0.5F);
        addLayer(new HumanoidArmorLayer<>(this, new PiglinModel(context.bakeLayer(innerArmorModel)),
                new PiglinModel(context.bakeLayer(outerArmorModel))));
    }

    @Override
    public PiglinRenderState createRenderState() { return new PiglinRenderState(); }

    @Override
    public Identifier getTextureLocation(PiglinRenderState state) { return TEXTURE; }
}
