// Stand-in for Minecraft's net.minecraft.client.renderer.entity.AbstractHoglinRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HoglinModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.state.HoglinRenderState;
import net.minecraft.world.entity.Mob;

public abstract class AbstractHoglinRenderer<T extends Mob> extends AgeableMobRenderer<T, HoglinRenderState, HoglinModel> {
    public AbstractHoglinRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer, float shadowRadius) {
        // Both models bake the same layer here, where the game's constructor takes a separate baby
        // layer.
        super(context, new HoglinModel(context.bakeLayer(layer)), new HoglinModel(context.bakeLayer(layer)), shadowRadius);
    }

    @Override
    public HoglinRenderState createRenderState() { return new HoglinRenderState(); }
}
