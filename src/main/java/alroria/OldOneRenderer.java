/*
 * Client renderer that draws an OldOneSoldier with an OldOneModel baked from its body layer, casts
 * a shadow of radius 0.32, and uses one texture fixed at construction for every entity it draws.
 */
package alroria;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public final class OldOneRenderer extends MobRenderer<OldOneSoldier, LivingEntityRenderState, OldOneModel> {
    private final Identifier texture;

    public OldOneRenderer(EntityRendererProvider.Context context, Identifier texture) {
        super(context, new OldOneModel(OldOneModel.createBodyLayer().bakeRoot()), 0.32F);
        this.texture = texture;
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        // The base living-entity render state is used, so no extra fields are carried from the
        // entity to the model.
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return texture;
    }
}
