// Stand-in for Minecraft's net.minecraft.world.entity.npc.Npc, written from the mod's calls.
package net.minecraft.world.entity.npc;

public interface Npc {
}
