/*
 * A fire-immune piglin that spawns holding a sulfuric tiberium sword. It leaves alone any player
 * who wears a golden armor piece. On each server AI step without a target, it picks the nearest
 * player within 24 blocks who is not in creative or spectator mode. Its melee hit deals its
 * attack-damage attribute through a custom damage type. On a hit, it then sets living targets
 * without tiberium immunity on fire for 3 seconds.
 */
package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class TiberiumInfectedPiglin extends Piglin {
    /**
     * Squared so it can be compared with distanceToSqr without a square root: 24 × 24 = 576.
     */
    private static final double GUARD_RANGE_SQR = 24.0 * 24.0;

    public TiberiumInfectedPiglin(EntityType<? extends Piglin> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        if (target instanceof Player player && isWearingGoldArmor(player)) {
            return false;
        }

        return super.canAttack(target);
    }

    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        // Only the main hand is set here, because the superclass's default equipment is not
        // requested.
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(GreenTiberiumWastelands.SULFURIC_TIBERIUM_SWORD));
    }

    @Override
    public void aiStep() {
        super.aiStep();

        if (level().isClientSide()) {
            return;
        }

        // The target is rechecked on every step, so a player who puts on gold armor after being
        // targeted is dropped.
        if (getTarget() != null && !canAttack(getTarget())) {
            setTarget(null);
        }

        if (getTarget() != null) {
            return;
        }

        // getNearestPlayer already limits the search to 24 blocks, and the distanceToSqr check
        // below repeats the same bound.
        Player player = level().getNearestPlayer(this, 24.0);
        if (player != null && !player.isCreative() && !player.isSpectator() && canAttack(player) && distanceToSqr(player) <= GUARD_RANGE_SQR) {
            setTarget(player);
        }
    }

    private static boolean isWearingGoldArmor(Player player) {
        // One golden piece in any of the four armor slots is enough to return true.
        return player.getItemBySlot(EquipmentSlot.HEAD).is(Items.GOLDEN_HELMET)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(Items.GOLDEN_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.LEGS).is(Items.GOLDEN_LEGGINGS)
                || player.getItemBySlot(EquipmentSlot.FEET).is(Items.GOLDEN_BOOTS);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        float attackDamage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        // The damage amount is the raw ATTACK_DAMAGE attribute value. It is dealt directly with
        // the custom piglin damage type instead of going through super.doHurtTarget.
        boolean struck = target.hurtServer(level, level.damageSources().source(
                GreenTiberiumWastelands.TIBERIUM_INFECTED_PIGLIN_DAMAGE,
                this), attackDamage);
        if (struck && target instanceof LivingEntity living && !GreenTiberiumWastelands.hasTiberiumImmunity(living)) {
            living.igniteForSeconds(3.0F);
        }
        return struck;
    }
}
