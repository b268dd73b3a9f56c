// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType, written from the mod's calls.
package net.minecraft.world.damagesource;

/** A damage type as loaded from data/<ns>/damage_type/*.json (message id, exhaustion). */
public record DamageType(String msgId, float exhaustion) {
    public DamageType(String msgId) { this(msgId, 0.0F); }
}
