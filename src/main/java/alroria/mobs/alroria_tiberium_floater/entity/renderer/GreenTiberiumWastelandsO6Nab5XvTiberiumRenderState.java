/*
 * Per-frame snapshot of the floater's animation inputs; actionIndex holds -1 until
 * extractRenderState overwrites it.
 */
package alroria.mobs.alroria_tiberium_floater.entity.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState extends LivingEntityRenderState {
    public int actionIndex = -1;
    public long actionTimeMillis;
    public float horizontalTravelPosition;
    public float horizontalTravelSpeed;

    public GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState() {
    }
}
