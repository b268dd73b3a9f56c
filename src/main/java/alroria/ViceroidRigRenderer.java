/*
 * Draws the crawler with a separate rigged model and render state, a 1.025 shadow radius and one
 * fixed texture.
 */
package alroria;

import alroria.mobs.alroria_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvEntityModel;
import alroria.mobs.alroria_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public final class ViceroidRigRenderer
		extends MobRenderer<Viceroid, GreenTiberiumWastelandsO6Nab5XvRenderState, GreenTiberiumWastelandsO6Nab5XvEntityModel> {
	private static final Identifier TEXTURE = GreenTiberiumWastelands.id("textures/entity/alroria_viceroid.png");

	public ViceroidRigRenderer(EntityRendererProvider.Context context) {
		super(context, new GreenTiberiumWastelandsO6Nab5XvEntityModel(), 1.025F);
	}

	@Override
	public GreenTiberiumWastelandsO6Nab5XvRenderState createRenderState() {
		return new GreenTiberiumWastelandsO6Nab5XvRenderState();
	}

	@Override
	public void extractRenderState(Viceroid entity, GreenTiberiumWastelandsO6Nab5XvRenderState state, float partialTick) {
		// Must follow the base call, which fills walkAnimationPos and walkAnimationSpeed before
		// they are copied into the travel fields. The action fields are set to -1 and 0 every
		// frame, so no entity value reaches them.
		super.extractRenderState(entity, state, partialTick);
		state.actionIndex = -1;
		state.actionTimeMillis = 0L;
		state.horizontalTravelPosition = state.walkAnimationPos;
		state.horizontalTravelSpeed = state.walkAnimationSpeed;
	}

	@Override
	public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvRenderState state) {
		return TEXTURE;
	}
}
