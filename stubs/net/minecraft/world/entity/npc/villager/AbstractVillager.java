// Stand-in for Minecraft's net.minecraft.world.entity.npc.villager.AbstractVillager, written from the mod's calls.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** A trader whose offers are built by updateTrades the first time they are asked for. */
public abstract class AbstractVillager extends AgeableMob implements Npc {
    protected @Nullable MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    public MerchantOffers getOffers() {
        // On a client this caches empty offers; Minecraft throws instead.
        if (offers == null) {
            offers = new MerchantOffers();
            if (level() instanceof ServerLevel serverLevel) updateTrades(serverLevel);
        }
        return offers;
    }

    protected void updateTrades(ServerLevel level) { }
}
