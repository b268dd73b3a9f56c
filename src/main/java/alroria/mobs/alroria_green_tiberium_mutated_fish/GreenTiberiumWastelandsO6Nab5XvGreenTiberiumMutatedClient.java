package alroria.mobs.alroria_green_tiberium_mutated_fish;

import alroria.GreenTiberiumWastelands;
import alroria.mobs.alroria_green_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Binds the renderer to GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH, not to the
		// type field registered in this package.
		EntityRendererRegistry.register(GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH,
				GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityRenderer::new);
	}
}
