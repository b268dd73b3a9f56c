// Stand-in for Minecraft's net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader, written from the mod's calls.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** A trader with a wander target and a despawn delay that counts down (it leaves when it runs out). */
public class WanderingTrader extends AbstractVillager {
    private int despawnDelay;
    private @Nullable BlockPos wanderTarget;

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }

    public void setDespawnDelay(int despawnDelay) { this.despawnDelay = despawnDelay; }

    public int getDespawnDelay() { return despawnDelay; }

    public void setWanderTarget(@Nullable BlockPos wanderTarget) { this.wanderTarget = wanderTarget; }

    public @Nullable BlockPos getWanderTarget() { return wanderTarget; }

    @Override
    public void aiStep() {
        super.aiStep();
        // Counts down even while trading, unlike Minecraft, which pauses then.
        if (!level().isClientSide() && despawnDelay > 0 && --despawnDelay == 0) discard();
    }
}
