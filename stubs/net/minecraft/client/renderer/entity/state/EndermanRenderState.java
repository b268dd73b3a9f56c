// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.EndermanRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

/**
 * Empty here; Minecraft's carries the held block.
 */
public class EndermanRenderState extends HumanoidRenderState {}
