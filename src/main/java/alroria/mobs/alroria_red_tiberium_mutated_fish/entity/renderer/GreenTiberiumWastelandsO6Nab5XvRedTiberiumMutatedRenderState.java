/*
 * Per-frame copy of the mob's action and travel values; actionIndex defaults to -1 until the
 * renderer fills it.
 */
package alroria.mobs.alroria_red_tiberium_mutated_fish.entity.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState extends LivingEntityRenderState {
    public int actionIndex = -1;
    public long actionTimeMillis;
    public float horizontalTravelPosition;
    public float horizontalTravelSpeed;
}
