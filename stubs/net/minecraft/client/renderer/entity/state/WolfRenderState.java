// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.WolfRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

/**
 * Empty here; Minecraft's carries anger, sitting and collar.
 */
public class WolfRenderState extends LivingEntityRenderState {}
