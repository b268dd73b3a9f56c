// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.HoldingEntityRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

public class HoldingEntityRenderState extends LivingEntityRenderState {}
