// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.PigRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

public class PigRenderState extends LivingEntityRenderState {}
