// Stand-in for Minecraft's net.minecraft.world.entity.monster.Ghast, written from the mod's calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A flying mob (no gravity) with a charging flag. */
public class Ghast extends Mob implements Enemy {
    /**
     * A plain field, unlike Minecraft's synced entity data.
     */
    private boolean charging;

    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.FOLLOW_RANGE, 100.0);
    }

    public boolean isCharging() { return charging; }

    public void setCharging(boolean charging) { this.charging = charging; }
}
