// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.HoglinRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

public class HoglinRenderState extends LivingEntityRenderState {}
