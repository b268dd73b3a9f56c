/*
 * Carries the viceroid rig's animation inputs from renderer to model each frame; actionIndex
 * starts at -1, which the model reads as no action.
 */
package alroria.mobs.alroria_viceroid.entity.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class GreenTiberiumWastelandsO6Nab5XvRenderState extends LivingEntityRenderState {
    public int actionIndex = -1;
    public long actionTimeMillis;
    public float horizontalTravelPosition;
    public float horizontalTravelSpeed;

    public GreenTiberiumWastelandsO6Nab5XvRenderState() {
    }
}
