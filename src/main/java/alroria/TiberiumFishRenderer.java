/*
 * Draws the fish entity with TiberiumFishModel. Each frame it copies the entity's variant into the
 * render state, along with a texture identifier derived from the entity type.
 */
package alroria;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public final class TiberiumFishRenderer extends MobRenderer<TiberiumFishVariantEntity, TiberiumFishRenderState, TiberiumFishModel> {
    public TiberiumFishRenderer(EntityRendererProvider.Context context) {
        // The model is baked directly from its layer definition, and 0.35 is the shadow radius.
        super(context, new TiberiumFishModel(TiberiumFishModel.createBodyLayer().bakeRoot()), 0.35F);
    }

    @Override
    public TiberiumFishRenderState createRenderState() {
        return new TiberiumFishRenderState();
    }

    @Override
    public void extractRenderState(TiberiumFishVariantEntity entity, TiberiumFishRenderState state, float partialTickTime) {
        super.extractRenderState(entity, state, partialTickTime);
        state.variant = entity.variant();
        // A type registered under path "x" yields "textures/entity/x.png", so each fish type
        // rendered here needs a texture at that path.
        String id = EntityType.getKey(entity.getType()).getPath();
        state.texture = GreenTiberiumWastelands.id("textures/entity/" + id + ".png");
    }

    @Override
    public Identifier getTextureLocation(TiberiumFishRenderState state) {
        return state.texture;
    }
}
