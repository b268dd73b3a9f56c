/*
 * Per-frame snapshot of the viceroid's animation and travel values, handed from the renderer to
 * its model.
 */
package alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState extends LivingEntityRenderState {
	/**
	 * -1 means no action is playing and matches the default of the entity's synced action index.
	 */
	public int actionIndex = -1;
	public long actionTimeMillis;
	public float horizontalTravelPosition;
	public float horizontalTravelSpeed;
}
