// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.PufferfishRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

/**
 * Empty here; Minecraft's carries the puff state.
 */
public class PufferfishRenderState extends LivingEntityRenderState {}
