// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.ArmedEntityRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

public class ArmedEntityRenderState extends LivingEntityRenderState {}
