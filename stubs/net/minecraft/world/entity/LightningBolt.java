// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A bolt that lives a few ticks and goes away; no fire or damage. */
public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        if (--life < 0) discard();
    }
}
