/*
 * Binds the fish entity type to its renderer factory on the client. It reads the static type set
 * by the common initializer, so it relies on that running first, which Fabric does for main
 * entrypoints before client ones.
 */
package alroria.mobs.alroria_red_tiberium_mutated_fish;

import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(
                GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutated.ALRORIA_RED_TIBERIUM_MUTATED_FISH,
                GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityRenderer::new
        );
    }
}
