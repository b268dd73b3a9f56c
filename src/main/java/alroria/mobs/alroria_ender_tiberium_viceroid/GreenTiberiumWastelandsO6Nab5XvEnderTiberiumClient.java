/*
 * On the client, binds the renderer factory to the entity type created by the common initializer;
 * that static field must already hold the registered type when this registration reads it.
 */
package alroria.mobs.alroria_ender_tiberium_viceroid;

import alroria.mobs.alroria_ender_tiberium_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsO6Nab5XvEnderTiberiumClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(
                GreenTiberiumWastelandsO6Nab5XvEnderTiberium.ALRORIA_ENDER_TIBERIUM_VICEROID,
                GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityRenderer::new);
    }
}
