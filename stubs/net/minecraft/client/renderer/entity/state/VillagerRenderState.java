// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.VillagerRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

/**
 * Empty here; Minecraft's carries villager data.
 */
public class VillagerRenderState extends HoldingEntityRenderState {}
