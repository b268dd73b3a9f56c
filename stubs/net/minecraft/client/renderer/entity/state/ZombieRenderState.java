// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.ZombieRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

public class ZombieRenderState extends HumanoidRenderState {}
