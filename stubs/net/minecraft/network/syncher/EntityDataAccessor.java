// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor, written from the mod's calls.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
