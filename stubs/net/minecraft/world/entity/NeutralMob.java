// Stand-in for Minecraft's net.minecraft.world.entity.NeutralMob, written from the mod's calls.
package net.minecraft.world.entity;

public interface NeutralMob {
}
