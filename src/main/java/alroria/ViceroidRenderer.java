/*
 * Draws the crawler with ViceroidModel, baked from its own layer definition, and a 0.72 shadow
 * radius. The texture is fixed at construction: the short constructor picks the viceroid texture,
 * and the longer one lets another texture reuse the model.
 */
package alroria;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public final class ViceroidRenderer extends MobRenderer<Viceroid, LivingEntityRenderState, ViceroidModel> {
	private final Identifier texture;

	public ViceroidRenderer(EntityRendererProvider.Context context) {
		this(context, GreenTiberiumWastelands.id("textures/entity/viceroid.png"));
	}

	public ViceroidRenderer(EntityRendererProvider.Context context, Identifier texture) {
		super(context, new ViceroidModel(ViceroidModel.createBodyLayer().bakeRoot()), 0.72F);
		this.texture = texture;
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public Identifier getTextureLocation(LivingEntityRenderState state) {
		return this.texture;
	}
}
