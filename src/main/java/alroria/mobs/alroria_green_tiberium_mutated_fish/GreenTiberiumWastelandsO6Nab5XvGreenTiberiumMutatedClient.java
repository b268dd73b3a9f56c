/*
 * Client initializer that binds the rig renderer to the mutated fish type; the common initializer
 * must have set that static field first, because it is read when this method runs.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish;

import alroria.mobs.alroria_green_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Binds a renderer to the type field registered in this package (GreenTiberiumWastelandsClient
		// already binds GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH).
		EntityRendererRegistry.register(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutated.ALRORIA_GREEN_TIBERIUM_MUTATED_FISH,
				GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigRenderer::new);
	}
}
