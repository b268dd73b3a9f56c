/*
 * An arrow whose entity type picks its default sickness effect, base damage and displayed item. On
 * each server-side hit it tags the target. Unless the target is a Tiberium lifeform or immune, it
 * also adds the sickness for 80 ticks.
 */
package alroria;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Tiberium-tipped arrow. It tags every target it hits and may apply a weapon-induced sickness effect.
 */
public final class TiberiumArrow extends Arrow implements ItemSupplier {
	/**
	 * Null means hits only tag the target.
	 */
	private final MobEffect hitEffect;

	public TiberiumArrow(EntityType<? extends Arrow> entityType, Level level, MobEffect hitEffect) {
		super(entityType, level);
		// An effect passed in wins. Otherwise the type decides, and an unknown type gives no
		// effect.
		this.hitEffect = hitEffect != null ? hitEffect : effectFor(entityType);
		// Green, blue and red types get 4, 5 and 6 damage, and any other type gets 2.
		// TiberiumArrowItem overwrites this after construction.
		this.setBaseDamage(damageFor(entityType));
	}

	private static MobEffect effectFor(EntityType<?> entityType) {
		if (entityType == GreenTiberiumWastelands.GREEN_TIBERIUM_ARROW_ENTITY) {
			return GreenTiberiumWastelands.WEAPON_INDUCED_TIBERIUM_SICKNESS;
		}
		if (entityType == GreenTiberiumWastelands.BLUE_TIBERIUM_ARROW_ENTITY) {
			return GreenTiberiumWastelands.WEAPON_INDUCED_TIBERIUM_SICKNESS_II;
		}
		if (entityType == GreenTiberiumWastelands.RED_TIBERIUM_ARROW_ENTITY) {
			return GreenTiberiumWastelands.WEAPON_INDUCED_TIBERIUM_SICKNESS_III;
		}
		return null;
	}

	private static double damageFor(EntityType<?> entityType) {
		if (entityType == GreenTiberiumWastelands.GREEN_TIBERIUM_ARROW_ENTITY) {
			return 4.0D;
		}
		if (entityType == GreenTiberiumWastelands.BLUE_TIBERIUM_ARROW_ENTITY) {
			return 5.0D;
		}
		if (entityType == GreenTiberiumWastelands.RED_TIBERIUM_ARROW_ENTITY) {
			return 6.0D;
		}
		return 2.0D;
	}

	public void setTiberiumPickup(ItemStack stack) {
		// Lets TiberiumArrowItem set the stack a player gets back when picking the arrow up.
		this.setPickupItemStack(stack);
	}

	@Override
	public ItemStack getItem() {
		// Each call returns a new stack for the known types. Any other type falls back to the
		// pickup item.
		if (this.getType() == GreenTiberiumWastelands.GREEN_TIBERIUM_ARROW_ENTITY) {
			return new ItemStack(GreenTiberiumWastelands.GREEN_TIBERIUM_ARROW);
		}
		if (this.getType() == GreenTiberiumWastelands.BLUE_TIBERIUM_ARROW_ENTITY) {
			return new ItemStack(GreenTiberiumWastelands.BLUE_TIBERIUM_ARROW);
		}
		if (this.getType() == GreenTiberiumWastelands.RED_TIBERIUM_ARROW_ENTITY) {
			return new ItemStack(GreenTiberiumWastelands.RED_TIBERIUM_ARROW);
		}
		return this.getPickupItem();
	}

	@Override
	protected void doPostHurtEffects(LivingEntity target) {
		super.doPostHurtEffects(target);
		if (!this.level().isClientSide()) {
			// Every arrow marks what it hits, even one without a sickness effect.
			target.entityTags().add("green_tiberium_wastelands_tiberium_bow_hit");
			// The sickness lasts 80 ticks at amplifier 0, with visible particles and an icon. No
			// source entity is given.
			if (this.hitEffect != null
					&& !GreenTiberiumWastelands.isTiberiumLifeform(target)
					&& !GreenTiberiumWastelands.hasTiberiumImmunity(target)) {
				target.addEffect(new MobEffectInstance(
						BuiltInRegistries.MOB_EFFECT.wrapAsHolder(this.hitEffect),
						80,
						0,
						false,
						true,
						true
				), null);
			}
		}
	}
}
