// Stand-in for Minecraft's net.minecraft.client.renderer.entity.GhastRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.GhastRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Ghast;

public class GhastRenderer extends MobRenderer<Ghast, GhastRenderState, GhastModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/ghast/ghast.png");

    public GhastRenderer(EntityRendererProvider.Context context) {
        super(context, new GhastModel(context.bakeLayer(ModelLayers.GHAST)), 1.5F);
    }

    @Override
    public GhastRenderState createRenderState() { return new GhastRenderState(); }

    /**
     * Ignores isCharging, where the game returns a separate shooting texture while the ghast
     * charges.
     */
    @Override
    public Identifier getTextureLocation(GhastRenderState state) { return TEXTURE; }

    @Override
    public void extractRenderState(Ghast entity, GhastRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isCharging = entity.isCharging();
    }
}
