// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers, written from the mod's calls.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Long> LONG = EntityDataSerializer.simple();

    private EntityDataSerializers() { }
}
