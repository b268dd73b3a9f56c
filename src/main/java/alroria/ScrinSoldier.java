/*
 * Zombie-based mob whose one combat goal keeps a player target between 4.5 and 18 blocks away and
 * shoots energy bolts at it, with the interval and damage set by each subclass. The target goal
 * picks the nearest player, and the weapon goal reads that target every tick. It moves the soldier
 * in, away or holds it still, counts down a cooldown and calls fireAt, which spawns the bolt.
 * Spawning is limited to the Scrin homeworld, and player kills can drop the energy weapon.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Shared base for Scrin humanoids: ranged soldiers that keep their distance from players and fire
 * energy bolts at them.
 */
public abstract class ScrinSoldier extends Zombie {
    /**
     * Both ranges are squared so they compare directly with distanceToSqr without a square root.
     */
    private static final double FIRE_RANGE_SQR = 18.0D * 18.0D;
    private static final double KEEP_AWAY_RANGE_SQR = 4.5D * 4.5D;

    /**
     * Ticks between shots, loaded into EnergyWeaponGoal's cooldown after each shot; boltDamage is
     * set on every bolt fired.
     */
    private final int shotInterval;
    private final float boltDamage;

    protected ScrinSoldier(EntityType<? extends Zombie> type,
            Level level, int shotInterval, float boltDamage) {
        super(type, level);
        this.shotInterval = shotInterval;
        this.boltDamage = boltDamage;
    }

    @Override
    protected void registerGoals() {
        // Replaces the inherited goal setup instead of adding to it; lower numbers win, so the
        // weapon goal, holding move and look, overrides strolling and looking around whenever
        // there is a target.
        goalSelector.addGoal(2, new EnergyWeaponGoal(this));
        goalSelector.addGoal(6, new RandomStrollGoal(this, 0.9D, 24));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // The true argument requires line of sight before a player is picked.
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected boolean isSunSensitive() {
        // Never burns in daylight.
        return false;
    }

    @Override
    protected boolean convertsInWater() {
        // Never converts into another mob underwater.
        return false;
    }

    public static boolean canSpawnInScrinHomeworld(
            EntityType<? extends ScrinSoldier> type,
            ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Outside the homeworld the placement check fails; inside, the count covers the unit box
        // at pos grown 48 blocks horizontally and 32 vertically on each side (97 by 65 by 97) and
        // counts only OldOneSoldier, whatever type is spawning.
        if (!level.getLevel().dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD)) {
            return false;
        }
        // Only spawn while fewer than two Old One soldiers are nearby.
        return level.getLevel()
                .getEntitiesOfClass(OldOneSoldier.class, new AABB(pos).inflate(48.0D, 32.0D, 48.0D))
                .size() < 2;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) {
        // Ignores the given accessor and reason and checks this mob's own level, so any spawn
        // reason is refused outside the homeworld.
        return level().dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        // On top of the inherited drops, only a player kill gets the 8.5 percent chance at the
        // weapon.
        if (killedByPlayer && random.nextFloat() < 0.085F) {
            spawnAtLocation(level, new ItemStack(GreenTiberiumWastelands.TIBERIUM_ENERGY_WEAPON));
        }
    }

    private void fireAt(ServerLevel level, LivingEntity target) {
        // The bolt starts 0.55 blocks ahead of the eyes along the look direction.
        Vec3 start = getEyePosition().add(getLookAngle().scale(0.55D));
        // Aims at 52 percent of the target's height, about mid-body.
        Vec3 aim = target.position().add(0.0D, target.getBbHeight() * 0.52D, 0.0D);
        Vec3 direction = aim.subtract(start).normalize();
        ScrinEnergyBolt bolt = new ScrinEnergyBolt(GreenTiberiumWastelands.SCRIN_ENERGY_BOLT, level);
        bolt.setOwner(this);
        bolt.setDamageAmount(boltDamage);
        bolt.setPos(start.x, start.y, start.z);
        // Launched at speed 1.55 along the unit direction with a small spread of 0.035.
        bolt.shoot(direction.x, direction.y, direction.z, 1.55F, 0.035F);
        level.addFreshEntity(bolt);
        // Four particles at the muzzle, sent from the server to nearby clients.
        DustParticleOptions cyan = new DustParticleOptions(0x40F5FF, 1.15F);
        level.sendParticles(cyan, start.x, start.y, start.z, 4, 0.05D, 0.05D, 0.05D, 0.015D);
    }

    /**
     * Active whenever the soldier has a target; claiming MOVE and LOOK keeps lower-priority goals
     * that use them from running alongside.
     */
    private static final class EnergyWeaponGoal extends Goal {
        private final ScrinSoldier soldier;
        /**
         * Ticks left until the next shot; it starts at 0, so the first shot comes on the first
         * tick in range.
         */
        private int cooldown;

        private EnergyWeaponGoal(ScrinSoldier soldier) {
            this.soldier = soldier;
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return soldier.getTarget() != null;
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Ticks every game tick, so the cooldown counts whole ticks.
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = soldier.getTarget();
            if (target == null || !target.isAlive()) {
                // A dead target still keeps the goal active, but it does nothing until the target
                // changes.
                return;
            }
            soldier.getLookControl().setLookAt(target, 30.0F, 30.0F);
            double distance = soldier.distanceToSqr(target);
            // Out of range it only approaches and returns, so the cooldown neither counts down nor
            // fires until the target is within 18 blocks.
            if (distance > FIRE_RANGE_SQR) {
                soldier.getNavigation().moveTo(target, 1.12D);
                return;
            } else if (distance < KEEP_AWAY_RANGE_SQR) {
                // Closer than 4.5 blocks, it heads for a point 5 blocks further along the
                // horizontal line from target to soldier, and still fires this tick.
                Vec3 away = soldier.position().subtract(target.position()).normalize();
                soldier.getNavigation().moveTo(soldier.getX() + away.x * 5.0D, soldier.getY(),
                        soldier.getZ() + away.z * 5.0D, 1.0D);
            } else {
                soldier.getNavigation().stop();
            }
            if (cooldown > 0) {
                cooldown--;
            }
            // With shotInterval N, a shot sets cooldown to N, which reaches 0 after N in-range
            // ticks, so shots come every N ticks; N = 0 fires every tick.
            if (cooldown == 0 && soldier.level() instanceof ServerLevel level) {
                soldier.fireAt(level, target);
                cooldown = soldier.shotInterval;
            }
        }
    }
}
