// Stand-in for Minecraft's net.minecraft.client.renderer.entity.PufferfishRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.PufferfishBigModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.PufferfishRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.fish.Pufferfish;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
public class PufferfishRenderer extends MobRenderer<Pufferfish, PufferfishRenderState, EntityModel<EntityRenderState>> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/fish/pufferfish.png");

    public PufferfishRenderer(EntityRendererProvider.Context context) {
        // Always the big model, where the game swaps among the small, medium and big models by
        // puff state.
        super(context, new PufferfishBigModel(context.bakeLayer(ModelLayers.PUFFERFISH_BIG)), 0.2F);
    }

    @Override
    public PufferfishRenderState createRenderState() { return new PufferfishRenderState(); }

    @Override
    public Identifier getTextureLocation(PufferfishRenderState state) { return TEXTURE; }
}
