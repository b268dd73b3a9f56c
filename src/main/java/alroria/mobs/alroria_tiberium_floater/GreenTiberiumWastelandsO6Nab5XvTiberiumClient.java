/*
 * Client-side initializer that links the floater entity type to its renderer.
 */
package alroria.mobs.alroria_tiberium_floater;

import alroria.mobs.alroria_tiberium_floater.entity.renderer.GreenTiberiumWastelandsO6Nab5XvTiberiumEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsO6Nab5XvTiberiumClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The entity type field is filled by the common initializer, so this must run after it.
		EntityRendererRegistry.register(
				GreenTiberiumWastelandsO6Nab5XvTiberium.ALRORIA_TIBERIUM_FLOATER,
				GreenTiberiumWastelandsO6Nab5XvTiberiumEntityRenderer::new
		);
	}
}
