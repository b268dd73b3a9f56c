// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.BeeRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

/**
 * Empty here; Minecraft's carries anger, nectar and stinger.
 */
public class BeeRenderState extends LivingEntityRenderState {}
