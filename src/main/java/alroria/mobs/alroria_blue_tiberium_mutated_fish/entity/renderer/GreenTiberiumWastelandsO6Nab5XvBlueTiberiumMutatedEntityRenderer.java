/*
 * Client renderer that draws the mob with its model, a fixed texture and a 0.75 shadow radius.
 * Each frame it copies the entity's action index, elapsed action milliseconds, interpolated travel
 * position and travel speed into a render state, so the model reads its animation inputs from the
 * state alone. The partial tick is passed through so action time and travel position move smoothly
 * between ticks.
 */
package alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.renderer;

import alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityRenderer extends MobRenderer<GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity, GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState, GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityModel> {
	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv", "textures/entity/alroria_blue_tiberium_mutated_fish.png");

	public GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityModel(), 0.75F);
	}

	@Override
	public GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState createRenderState() {
		return new GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState();
	}

	@Override
	public void extractRenderState(GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity entity, GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState state, float partialTick) {
		// The base call fills the shared living-entity fields first; the added fields are set
		// after it.
		super.extractRenderState(entity, state, partialTick);
		state.actionIndex = entity.actionIndex();
		state.actionTimeMillis = entity.actionTimeMillis(partialTick);
		state.horizontalTravelPosition = entity.horizontalTravelPosition(partialTick);
		state.horizontalTravelSpeed = entity.horizontalTravelSpeed();
	}

	@Override
	public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState state) {
		return TEXTURE;
	}
}
