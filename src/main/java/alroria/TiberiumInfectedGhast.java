/*
 * A fire-immune ghast variant with its own AI. It targets the nearest player, flies to random
 * nearby spots, and shoots a TiberiumFireball at its target after a 10-tick windup followed by a
 * 60-tick cooldown. canAttack excludes tiberium lifeforms and is checked both when the fireball
 * goal starts and on every tick, so a target that becomes ineligible is dropped. Natural spawning
 * is limited to the sulfuric tiberium biome on non-peaceful difficulty. Each death drops one or
 * two tiberium ghast tears in addition to the normal loot.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public final class TiberiumInfectedGhast extends Ghast {
    /**
     * The number of ticks after a shot before the next windup can begin, which is 3 seconds at 20
     * ticks per second.
     */
    private static final int FIREBALL_COOLDOWN = 60;

    public TiberiumInfectedGhast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    protected void registerGoals() {
        // A lower number means a higher priority. The fireball goal sets no flags, so flag
        // conflicts never block it from running alongside the flying and looking goals.
        goalSelector.addGoal(1, new TiberiumFireballGoal(this));
        goalSelector.addGoal(2, new GhastRandomFlyGoal(this));
        goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        // The true argument requires the ghast to see a player before targeting them.
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        return !GreenTiberiumWastelands.isTiberiumLifeform(target) && super.canAttack(target);
    }

    public static boolean canSpawnInSulfuricBiome(
            EntityType<TiberiumInfectedGhast> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            RandomSource random) {
        // All three checks must pass. The biome check uses the biome at the spawn position.
        return level.getDifficulty() != Difficulty.PEACEFUL
                && level.getBiome(pos).is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_BIOME)
                && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        // nextInt(2) returns 0 or 1, so 1 or 2 tears drop on top of whatever the superclass
        // already dropped.
        spawnAtLocation(level, new ItemStack(
                GreenTiberiumWastelands.TIBERIUM_GHAST_TEAR,
                1 + getRandom().nextInt(2)));
    }

    /**
     * Drives the windup and cooldown cycle on every tick while a valid target exists.
     */
    private static final class TiberiumFireballGoal extends Goal {
        private final TiberiumInfectedGhast ghast;
        /**
         * The number of ticks left before the next windup may start. It starts at 0, so the first
         * windup begins on the first tick. stop does not reset it, so it carries over when the
         * goal restarts.
         */
        private int cooldown;
        /**
         * The number of ticks left in the current windup. A value of 0 means the ghast is not
         * winding up.
         */
        private int attackWindup;

        private TiberiumFireballGoal(TiberiumInfectedGhast ghast) {
            this.ghast = ghast;
        }

        @Override
        public boolean canUse() {
            return ghast.getTarget() != null && ghast.canAttack(ghast.getTarget());
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void stop() {
            ghast.setCharging(false);
            attackWindup = 0;
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = ghast.getTarget();
            // Clearing the target makes canContinueToUse fail on the next check, which ends the
            // goal.
            if (target == null || !target.isAlive() || !ghast.canAttack(target)) {
                ghast.setTarget(null);
                return;
            }

            ghast.getLookControl().setLookAt(target, 10.0F, 10.0F);

            // Timing trace: a windup starts at tick A and fires at A+10, setting the cooldown to
            // 60. The cooldown reaches 0 at A+70, and the next windup starts that same tick. That
            // gives a shot every 70 ticks.
            if (cooldown > 0) {
                cooldown--;
            }

            if (attackWindup > 0) {
                ghast.setCharging(true);
                // The aim point is the target's position raised by half its bounding-box height,
                // which is the middle of its body. For a 1.8-block-tall player, that is 0.9 blocks
                // above the feet.
                if (--attackWindup == 0 && ghast.level() instanceof ServerLevel level) {
                    TiberiumFireball.createAndShoot(level, ghast, target.position().add(0.0, target.getBbHeight() * 0.5, 0.0));
                    cooldown = FIREBALL_COOLDOWN;
                    ghast.setCharging(false);
                }
            } else if (cooldown == 0) {
                attackWindup = 10;
                ghast.setCharging(true);
            } else {
                ghast.setCharging(false);
            }
        }
    }

    /**
     * A one-shot goal. canContinueToUse returns false, so the goal ends right after start, having
     * only set a movement destination.
     */
    private static final class GhastRandomFlyGoal extends Goal {
        private final TiberiumInfectedGhast ghast;

        private GhastRandomFlyGoal(TiberiumInfectedGhast ghast) {
            this.ghast = ghast;
            setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Roughly a 1-in-7 chance on each check by the goal selector.
            return ghast.getRandom().nextInt(7) == 0;
        }

        @Override
        public boolean canContinueToUse() {
            return false;
        }

        @Override
        public void start() {
            Vec3 origin = ghast.position();
            RandomSource random = ghast.getRandom();
            // Each axis offset is uniform in the range [-16, 16) blocks around the current
            // position.
            double x = origin.x + (random.nextDouble() * 2.0 - 1.0) * 16.0;
            double y = origin.y + (random.nextDouble() * 2.0 - 1.0) * 16.0;
            double z = origin.z + (random.nextDouble() * 2.0 - 1.0) * 16.0;

            // Only the bounding box at the destination is tested, not the path to it. If that box
            // collides, no destination is set and the goal simply ends.
            if (ghast.level().noCollision(ghast, ghast.getBoundingBox().move(x - origin.x, y - origin.y, z - origin.z))) {
                MoveControl moveControl = ghast.getMoveControl();
                moveControl.setWantedPosition(x, y, z, 1.0);
            }
        }
    }
}
