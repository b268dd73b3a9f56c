/*
 * Per-frame snapshot filled by the renderer; actionIndex starts at -1, the value the rig code uses
 * for no running action.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish.entity.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState extends LivingEntityRenderState {
    public int actionIndex = -1;
    public long actionTimeMillis;
    public float horizontalTravelPosition;
    public float horizontalTravelSpeed;
}
