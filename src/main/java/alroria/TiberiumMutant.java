/*
 * Adds a stack of crystal shards to a zombie's death drops when the kill was a recent hit. The
 * shard kind comes from the entity type, and the stack size is a random roll plus the killer's
 * Looting level, capped at five.
 */
package alroria;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class TiberiumMutant extends Zombie {
	public TiberiumMutant(EntityType<? extends Zombie> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
		super.dropCustomDeathLoot(level, source, recentlyHit);
		// The parent class's drops still happen first; only the extra shards depend on a recent
		// hit.
		if (!recentlyHit)
			return;
		// Blue and red types, adult or baby, map to their own shard; any other type falls through
		// to the plain shard.
		Item drop = getType() == GreenTiberiumWastelands.BLUE_TIBERIUM_MUTANT
				|| getType() == GreenTiberiumWastelands.BABY_BLUE_TIBERIUM_MUTANT
						? GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHARD
						: getType() == GreenTiberiumWastelands.RED_TIBERIUM_MUTANT
								|| getType() == GreenTiberiumWastelands.BABY_RED_TIBERIUM_MUTANT
										? GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHARD
										: GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD;
		int lootingLevel = 0;
		if (source.getEntity() instanceof LivingEntity livingAttacker) {
			Holder<Enchantment> lootingEnchantment = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(Enchantments.LOOTING);
			lootingLevel = EnchantmentHelper.getEnchantmentLevel(lootingEnchantment, livingAttacker);
		}
		// nextInt(3) yields 0 to 2, so the base is 1 to 3; with Looting 3 and a roll of 2 the sum
		// is 6, cut to 5.
		int count = Math.min(5, 1 + level.getRandom().nextInt(3) + Math.max(0, lootingLevel));
		spawnAtLocation(level, new ItemStack(drop, count));
	}
}
