/*
 * A wolf-based mob that adds a ranged crystal-shard attack and never keeps a Tiberium lifeform as
 * its target. The attack goal fires in bursts of three shots 5 ticks apart, then waits 28 ticks.
 * Each shot spawns a shard projectile and also damages the target directly. Unless the target is
 * immune, it also adds a sickness whose tier follows the fiend's type. When a non-Tiberium
 * attacker hurts it, it targets that attacker, and aiStep drops any Tiberium target before the
 * usual AI runs.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public final class TiberiumFiend extends Wolf {
    /**
     * Burst timing in ticks: shots are 5 ticks apart within a burst, then there is a 28-tick wait
     * after the third shot.
     */
    private static final int BURST_SHOTS = 3;
    private static final int TICKS_BETWEEN_BURST_SHOTS = 5;
    private static final int TICKS_BETWEEN_BURSTS = 28;
    private static final float SHARD_SPEED = 1.6F;

    public TiberiumFiend(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Added at priority 2 alongside the inherited wolf goals. It claims only the LOOK flag, so
        // goals with other flags, such as movement, can still run with it.
        this.goalSelector.addGoal(2, new CrystalShardAttackGoal(this));
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        boolean hurt = super.hurtServer(level, source, amount);
        // Only a hit that actually landed changes the target. Attackers that are Tiberium
        // lifeforms are not targeted.
        if (hurt && source.getEntity() instanceof LivingEntity attacker && !GreenTiberiumWastelands.isTiberiumLifeform(attacker)) {
            this.setTarget(attacker);
        }
        return hurt;
    }

    @Override
    public void aiStep() {
        if (this.getTarget() != null && GreenTiberiumWastelands.isTiberiumLifeform(this.getTarget())) {
            // Cleared before super.aiStep, so the rest of this tick runs with no Tiberium target.
            this.setTarget(null);
        }
        super.aiStep();
    }

    public static boolean canSpawnOnLand(
            EntityType<TiberiumFiend> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            RandomSource random
    ) {
        // Spawning needs dry ground: no fluid at the position or below it, and a block below whose
        // top face is sturdy.
        return level.getFluidState(pos).isEmpty()
                && level.getFluidState(pos.below()).isEmpty()
                && level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
    }

    private static final class CrystalShardAttackGoal extends Goal {
        private final TiberiumFiend fiend;
        /**
         * Ticks left before the next shot. It counts down only in ticks where a non-Tiberium
         * target is set.
         */
        private int cooldown;
        /**
         * Shots fired in the current burst, reset to 0 after the third.
         */
        private int shotsFiredInBurst;

        private CrystalShardAttackGoal(TiberiumFiend fiend) {
            this.fiend = fiend;
            this.setFlags(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return this.fiend.getTarget() != null;
        }

        @Override
        public boolean canContinueToUse() {
            return this.canUse();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Makes tick run every game tick, so the cooldown counts real ticks.
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.fiend.getTarget();
            if (target == null || GreenTiberiumWastelands.isTiberiumLifeform(target)) {
                // A Tiberium target is never shot, and the cooldown pauses while it is set.
                return;
            }

            this.fiend.getLookControl().setLookAt(target, 30.0F, 30.0F);

            if (this.cooldown > 0) {
                this.cooldown--;
                return;
            }

            if (!(this.fiend.level() instanceof ServerLevel level)) {
                return;
            }

            // Fires only within 16 blocks (256 squared) and with line of sight. Otherwise the
            // cooldown stays at 0 and the goal tries again next tick.
            if (this.fiend.distanceToSqr(target) > 256.0 || !this.fiend.hasLineOfSight(target)) {
                return;
            }

            Snowball shard = new Snowball(EntityType.SNOWBALL, level);
            shard.setOwner(this.fiend);
            shard.snapTo(this.fiend.getX(), this.fiend.getEyeY() - 0.1, this.fiend.getZ(), this.fiend.getYRot(), this.fiend.getXRot());
            // A red fiend uses red shards and tier III sickness, a blue one uses blue shards and
            // tier II, and any other type uses the green shard and the base sickness.
            boolean blueFiend = this.fiend.getType() == GreenTiberiumWastelands.BLUE_TIBERIUM_FIEND;
            boolean redFiend = this.fiend.getType() == GreenTiberiumWastelands.RED_TIBERIUM_FIEND;
            shard.setItem(new ItemStack(redFiend
                    ? GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHARD
                    : blueFiend
                    ? GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHARD
                    : GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD));

            double dx = target.getX() - this.fiend.getX();
            double dy = target.getEyeY() - shard.getY();
            double dz = target.getZ() - this.fiend.getZ();
            // Aims from the fiend's x and z toward the target's eye height, at speed 1.6 with
            // inaccuracy 1.0.
            shard.shoot(dx, dy, dz, SHARD_SPEED, 1.0F);
            level.addFreshEntity(shard);
            // Damage of 2.0 is applied here at once, whether or not the shard entity later hits.
            target.hurtServer(level, level.damageSources().mobProjectile(this.fiend, this.fiend), 2.0F);
            if (!GreenTiberiumWastelands.hasTiberiumImmunity(target)) {
                // The sickness lasts 200 ticks at amplifier 0, with the fiend as its source.
                target.addEffect(new MobEffectInstance(
                        BuiltInRegistries.MOB_EFFECT.wrapAsHolder(redFiend
                                ? GreenTiberiumWastelands.TIBERIUM_SICKNESS_III
                                : blueFiend
                                ? GreenTiberiumWastelands.TIBERIUM_SICKNESS_II
                                : GreenTiberiumWastelands.TIBERIUM_SICKNESS),
                        200,
                        0
                ), this.fiend);
            }

            this.shotsFiredInBurst++;
            // For example, after shots 1 and 2 the cooldown is 5; after shot 3 the counter resets
            // and the cooldown is 28.
            if (this.shotsFiredInBurst >= BURST_SHOTS) {
                this.shotsFiredInBurst = 0;
                this.cooldown = TICKS_BETWEEN_BURSTS;
            } else {
                this.cooldown = TICKS_BETWEEN_BURST_SHOTS;
            }
        }
    }
}
