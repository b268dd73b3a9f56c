// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.AxolotlRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

/**
 * Empty here; Minecraft's carries variant and pose.
 */
public class AxolotlRenderState extends LivingEntityRenderState {}
