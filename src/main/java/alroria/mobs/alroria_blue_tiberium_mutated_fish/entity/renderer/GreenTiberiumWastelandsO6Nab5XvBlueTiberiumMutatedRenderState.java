/*
 * Per-frame snapshot of the mob's animation inputs for its model; actionIndex starts at -1,
 * meaning no action.
 */
package alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState extends LivingEntityRenderState {
	public int actionIndex = -1;
	public long actionTimeMillis;
	public float horizontalTravelPosition;
	public float horizontalTravelSpeed;
}
