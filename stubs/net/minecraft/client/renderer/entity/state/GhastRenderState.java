// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.GhastRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

public class GhastRenderState extends LivingEntityRenderState {
    public boolean isCharging;
}
