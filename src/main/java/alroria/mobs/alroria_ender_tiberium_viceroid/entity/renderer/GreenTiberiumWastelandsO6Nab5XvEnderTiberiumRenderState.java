/*
 * Per-frame snapshot that the renderer fills from the entity; actionIndex starts at -1, the value
 * used for no running action.
 */
package alroria.mobs.alroria_ender_tiberium_viceroid.entity.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState extends LivingEntityRenderState {
	public int actionIndex = -1;
	public long actionTimeMillis;
	public float horizontalTravelPosition;
	public float horizontalTravelSpeed;
}
