/*
 * Binds the fish renderer to the entity type on the client. It reads the static type field, so the
 * common initializer must have registered it already, or the field is still null.
 */
package alroria.mobs.alroria_blue_tiberium_mutated_fish;

import alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(
			GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutated.ALRORIA_BLUE_TIBERIUM_MUTATED_FISH,
			GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityRenderer::new
		);
	}
}
