// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.PiglinRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

public class PiglinRenderState extends HumanoidRenderState {}
