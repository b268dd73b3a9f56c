/*
 * Server-side helpers that move a living entity between Tiberium cure states. Each grant first
 * clears all the sickness effects listed in clearTiberiumSickness. It then either adds the regular
 * immunity or switches the entity to one of two permanent states. A permanent state is stored both
 * as an infinite effect and as an entity tag. Granting one permanent state removes the other
 * state's tag and effects.
 */
package alroria;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public final class TiberiumCureEffects {
    /**
     * These entity tags mark the permanent states. grantRegularCure checks them, so an entity that
     * is already permanently cured gets no regular immunity effect.
     */
    public static final String PERMANENT_TIBERIUM_TAG = "gtw_permanent_tiberium_cure";
    public static final String PERMANENT_ICHOR_TAG = "gtw_permanent_ichor_tiberium_immunity";

    private TiberiumCureEffects() {
    }

    public static void grantRegularCure(LivingEntity entity) {
        if (entity.level().isClientSide()) {
            // Client-side calls do nothing; effects and tags change only on the server.
            return;
        }

        clearTiberiumSickness(entity);
        // Sickness is still cleared for a permanently cured entity; only the regular immunity is
        // skipped.
        if (entity.entityTags().contains(PERMANENT_TIBERIUM_TAG) || entity.entityTags().contains(PERMANENT_ICHOR_TAG)) {
            return;
        }

        // Arguments are effect, duration, amplifier, ambient, visible and showIcon. Duration -1
        // makes the effect infinite; amplifier 0, not ambient, no particles, but the icon is
        // shown.
        entity.addEffect(new MobEffectInstance(holder(GreenTiberiumWastelands.TIBERIUM_IMMUNITY), -1, 0, false, false, true), null);
    }

    public static void grantPermanentTiberiumCure(LivingEntity entity) {
        if (entity.level().isClientSide()) {
            return;
        }

        clearTiberiumSickness(entity);
        // Removes the regular and both ichor immunities before tagging, so switching from the
        // ichor cure leaves no ichor effect behind.
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_IMMUNITY));
        entity.removeEffect(holder(GreenTiberiumWastelands.PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT));
        entity.removeEffect(holder(GreenTiberiumWastelands.ICHOR_TIBERIUM_IMMUNITY));
        entity.entityTags().remove(PERMANENT_ICHOR_TAG);
        entity.entityTags().add(PERMANENT_TIBERIUM_TAG);
        entity.addEffect(new MobEffectInstance(
                holder(GreenTiberiumWastelands.PERMANENT_TIBERIUM_CURE_EFFECT),
                -1,
                0,
                false,
                false,
                true
        ), null);
    }

    public static void grantPermanentIchorCure(LivingEntity entity) {
        if (entity.level().isClientSide()) {
            return;
        }

        clearTiberiumSickness(entity);
        // Of the three grants, only this one also clears ichor sickness.
        entity.removeEffect(holder(GreenTiberiumWastelands.ICHOR_SICKNESS));
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_IMMUNITY));
        entity.removeEffect(holder(GreenTiberiumWastelands.PERMANENT_TIBERIUM_CURE_EFFECT));
        entity.removeEffect(holder(GreenTiberiumWastelands.ICHOR_TIBERIUM_IMMUNITY));
        entity.entityTags().remove(PERMANENT_TIBERIUM_TAG);
        entity.entityTags().add(PERMANENT_ICHOR_TAG);
        entity.addEffect(new MobEffectInstance(
                holder(GreenTiberiumWastelands.PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT),
                -1,
                0,
                false,
                false,
                true
        ), null);
    }

    /**
     * Unlike the grants, this has no client-side check, so callers can strip sickness without
     * granting any immunity.
     */
    public static void clearTiberiumSickness(LivingEntity entity) {
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_SICKNESS));
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_II));
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_III));
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_IV));
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_GAS_SICKNESS));
        entity.removeEffect(holder(GreenTiberiumWastelands.TIBERIUM_ACIDITY));
        entity.removeEffect(holder(GreenTiberiumWastelands.GREEN_WEAPONIZED_GAS_SICKNESS));
        entity.removeEffect(holder(GreenTiberiumWastelands.BLUE_WEAPONIZED_GAS_SICKNESS));
        entity.removeEffect(holder(GreenTiberiumWastelands.RED_WEAPONIZED_GAS_SICKNESS));
        entity.removeEffect(holder(GreenTiberiumWastelands.SULFURIC_WEAPONIZED_GAS_SICKNESS));
    }

    /**
     * Wraps a raw effect as the registry holder that the effect methods take.
     */
    private static Holder<MobEffect> holder(MobEffect effect) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
    }
}
