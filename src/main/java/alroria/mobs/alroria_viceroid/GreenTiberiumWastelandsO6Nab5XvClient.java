/*
 * Client entry point that binds the viceroid entity type to its renderer factory; it reads the
 * type from the static field set by the common initializer.
 */
package alroria.mobs.alroria_viceroid;

import alroria.mobs.alroria_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsO6Nab5XvClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(GreenTiberiumWastelandsO6Nab5Xv.ALRORIA_VICEROID, GreenTiberiumWastelandsO6Nab5XvEntityRenderer::new);
    }
}
