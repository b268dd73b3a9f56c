/*
 * Renders the sulfuric tiberium viceroid mob. Each frame, extractRenderState copies the entity's
 * action and travel values into a reusable state object, and the model reads that object to pose
 * itself.
 */
package alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.renderer;

import alroria.SulfuricTiberiumViceroid;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityRenderer extends MobRenderer<SulfuricTiberiumViceroid, GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState, GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityModel> {
	/**
	 * Points into the same namespace that the tiberium floater registers under, so the texture is
	 * resolved from that mod's assets.
	 */
	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv", "textures/entity/sulfuric_tiberium_viceroid.png");

	public GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityRenderer(EntityRendererProvider.Context context) {
		// The final argument is the shadow radius in blocks.
		super(context, new GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityModel(), 1F);
	}

	@Override
	public GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState createRenderState() {
		return new GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState();
	}

	@Override
	public void extractRenderState(SulfuricTiberiumViceroid entity, GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.actionIndex = entity.rigActionIndex(partialTick);
		state.actionTimeMillis = entity.actionTimeMillis(partialTick);
		state.horizontalTravelPosition = entity.horizontalTravelPosition(partialTick);
		state.horizontalTravelSpeed = entity.horizontalTravelSpeed();
	}

	@Override
	public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState state) {
		return TEXTURE;
	}
}
