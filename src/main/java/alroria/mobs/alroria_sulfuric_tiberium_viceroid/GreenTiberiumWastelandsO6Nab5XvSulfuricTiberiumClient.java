package alroria.mobs.alroria_sulfuric_tiberium_viceroid;

import alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/**
 * Client entry point; it binds the renderer to the type set in the common initializer.
 */
public final class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(GreenTiberiumWastelandsO6Nab5XvSulfuricTiberium.ALRORIA_SULFURIC_TIBERIUM_VICEROID,
                GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigRenderer::new);
    }
}
