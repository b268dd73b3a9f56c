/*
 * Defines a wandering-trader-style mob with a fixed trade list and immunity to the mod's four
 * sickness effects. Each trade refresh replaces every offer with nine single-item trades. On the
 * server, each AI step removes the sickness effects after the inherited behaviour has run.
 */
package alroria;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class TiberiumResearcher extends WanderingTrader {
    public TiberiumResearcher(EntityType<? extends WanderingTrader> type, Level level) {
        super(type, level);
    }

    /**
     * Reuses the villager attribute set unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Villager.createAttributes();
    }

    @Override
    protected void updateTrades(ServerLevel level) {
        // Clearing first means a repeat refresh rebuilds the same nine offers instead of appending
        // duplicates.
        getOffers().clear();
        addTrade(GreenTiberiumWastelands.REFINED_GREEN_TIBERIUM_BLOCK, 1, new ItemStack(Items.IRON_INGOT, 5));
        addTrade(GreenTiberiumWastelands.REFINED_BLUE_TIBERIUM_BLOCK, 1, new ItemStack(Items.IRON_INGOT, 10));
        addTrade(GreenTiberiumWastelands.REFINED_RED_TIBERIUM_BLOCK, 1, new ItemStack(Items.DIAMOND, 10));
        addTrade(GreenTiberiumWastelands.REFINED_SULFURIC_TIBERIUM_BLOCK, 1, new ItemStack(Items.NETHERITE_INGOT, 4));
        addTrade(GreenTiberiumWastelands.REFINED_ENDER_TIBERIUM_BLOCK, 1, new ItemStack(Items.NETHERITE_INGOT, 15));
        addTrade(GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD, 1, new ItemStack(GreenTiberiumWastelands.GREEN_TIBERIUM_SAPLING));
        addTrade(GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHARD, 1, new ItemStack(GreenTiberiumWastelands.BLUE_TIBERIUM_SAPLING));
        addTrade(GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHARD, 1, new ItemStack(GreenTiberiumWastelands.RED_TIBERIUM_SAPLING));
        addTrade(GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_SHARD, 1, new ItemStack(GreenTiberiumWastelands.TIBERIUM_FUNGUS));
    }

    /**
     * Each offer takes costAmount of one item with no second cost. It starts at 0 uses, locks
     * after 12, grants 1 experience and uses a 0.05 price multiplier.
     */
    private void addTrade(ItemLike cost, int costAmount, ItemStack result) {
        getOffers().add(new MerchantOffer(
            new ItemCost(cost, costAmount),
            Optional.empty(),
            result,
            0,
            12,
            1,
            0.05F
        ));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Runs only on the server, after super.aiStep, so any of these effects applied during the
        // inherited step is gone before this step ends.
        if (!level().isClientSide()) {
            removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_SICKNESS));
            removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_II));
            removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_III));
            removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_GAS_SICKNESS));
        }
    }
}
