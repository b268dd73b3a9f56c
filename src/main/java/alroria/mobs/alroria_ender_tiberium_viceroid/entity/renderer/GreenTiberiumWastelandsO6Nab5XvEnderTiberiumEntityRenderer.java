/*
 * Client renderer for the ender tiberium entity. Each frame MobRenderer asks it for a fresh render
 * state, and extractRenderState copies the entity's action and travel values into that state for
 * the model to read. Every state gets the same fixed texture.
 */
package alroria.mobs.alroria_ender_tiberium_viceroid.entity.renderer;

import alroria.mobs.alroria_ender_tiberium_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityRenderer
		extends MobRenderer<GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity, GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState, GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityModel> {
	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv",
			"textures/entity/alroria_ender_tiberium_viceroid.png");

	public GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityRenderer(EntityRendererProvider.Context context) {
		// The third argument is the shadow radius, 1.15 blocks.
		super(context, new GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityModel(), 1.15f);
	}

	@Override
	public GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState createRenderState() {
		return new GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState();
	}

	@Override
	public void extractRenderState(GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity entity,
			GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState renderState, float partialTick) {
		super.extractRenderState(entity, renderState, partialTick);
		// actionIndex may be -1 when nothing plays; time and travel position are interpolated with
		// partialTick so animation stays smooth between ticks.
		renderState.actionIndex = entity.actionIndex();
		renderState.actionTimeMillis = entity.actionTimeMillis(partialTick);
		renderState.horizontalTravelPosition = entity.horizontalTravelPosition(partialTick);
		renderState.horizontalTravelSpeed = entity.horizontalTravelSpeed();
	}

	@Override
	public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState renderState) {
		return TEXTURE;
	}
}
