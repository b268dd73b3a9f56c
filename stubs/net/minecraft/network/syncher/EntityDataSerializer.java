// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer, written from the mod's calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    static <T> EntityDataSerializer<T> simple() { return new EntityDataSerializer<T>() { }; }

    default EntityDataAccessor<T> createAccessor(int id) { return new EntityDataAccessor<>(id, this); }
}
