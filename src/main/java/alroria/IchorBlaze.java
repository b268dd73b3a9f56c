/*
 * A flying blaze variant for the Scrin homeworld dimension that drops the blaze's usual goals for
 * its own. When it has a target, its attack goal steers toward that target and fires a
 * gravity-free ichor flame every 32 ticks. Without a target it wanders through the air and looks
 * around. Its spawn checks tie it to that dimension and, for the canopy test, to spots with logs
 * or leaves nearby. retaliateAgainst hands it a player target, and the attack goal picks that
 * target up on its next check.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class IchorBlaze extends Blaze {
    public IchorBlaze(EntityType<? extends IchorBlaze> type, Level level) {
        super(type, level);
        // Gravity is off from construction, so the blaze does not fall between movements.
        setNoGravity(true);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence when goals compete for the same flags. The attack goal at
        // 1 claims MOVE and LOOK, so it blocks the wandering and looking goals at 5 and 7 while it
        // has a target.
        goalSelector.addGoal(1, new IchorFlameAttackGoal(this));
        goalSelector.addGoal(5, new WaterAvoidingRandomFlyingGoal(this, 0.65));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the vanilla blaze attributes and overrides or adds these values, for example
        // 36 maximum health.
        return Blaze.createAttributes()
                .add(Attributes.MAX_HEALTH, 36.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FLYING_SPEED, 0.34)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0);
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) {
        // Only a full Level can be asked for its dimension. Any other accessor fails the check and
        // blocks the spawn.
        return level instanceof Level world && world.dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD);
    }

    /**
     * A target is set only for a living player, so the goal never locks onto a dead one.
     */
    public void retaliateAgainst(Player player) {
        if (player.isAlive()) {
            setTarget(player);
            setAggressive(true);
        }
    }

    /**
     * Type, reason and random are unused; the result depends only on the dimension and the nearby
     * blocks.
     */
    public static boolean canSpawnInIchorCanopy(EntityType<IchorBlaze> ignoredType,
                                                ServerLevelAccessor level,
                                                EntitySpawnReason ignoredReason,
                                                BlockPos pos,
                                                RandomSource ignoredRandom) {
        if (!level.getLevel().dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD)) return false;

        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        // Scans a box 13 by 17 by 13 (x and z from -6 to 6, y from -4 to 12), up to 2873 blocks,
        // and returns on the first log or leaf it finds. The box reaches further up than down, so
        // a canopy above the spawn point counts.
        for (int x = -6; x <= 6; x++) {
            for (int y = -4; y <= 12; y++) {
                for (int z = -6; z <= 6; z++) {
                    cursor.set(pos.getX() + x, pos.getY() + y, pos.getZ() + z);
                    BlockState state = level.getBlockState(cursor);
                    if (state.is(BlockTags.LOGS)
                            || state.is(BlockTags.LEAVES)
                            || state.is(GreenTiberiumWastelands.ICHOR_WOOD)
                            || state.is(GreenTiberiumWastelands.ICHOR_LEAVES)) return true;
                }
            }
        }
        return false;
    }

    /**
     * Chase-and-shoot goal that runs while the blaze has any target, handling both steering and
     * firing each tick.
     */
    private static final class IchorFlameAttackGoal extends Goal {
        private final IchorBlaze blaze;
        /**
         * Ticks left until the next shot. It starts at 0, so the first tick with a target can fire
         * at once.
         */
        private int cooldown;

        private IchorFlameAttackGoal(IchorBlaze blaze) {
            this.blaze = blaze;
            // Claiming MOVE and LOOK stops lower-priority goals that use those flags while this
            // goal runs.
            setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return blaze.getTarget() != null;
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void stop() {
            // Aggression is dropped only when no living target is left; if the goal stops for any
            // other reason, the blaze stays aggressive.
            if (blaze.getTarget() == null || !blaze.getTarget().isAlive()) {
                blaze.setAggressive(false);
            }
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Ticked every game tick rather than every other one, so the 32-tick cooldown counts
            // real ticks.
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = blaze.getTarget();
            // A dead or missing target is cleared here, which makes canContinueToUse fail on the
            // next check and ends the goal.
            if (target == null || !target.isAlive()) {
                blaze.setTarget(null);
                blaze.setAggressive(false);
                return;
            }

            blaze.getLookControl().setLookAt(target, 30.0F, 30.0F);
            // 100 is 10 blocks squared. Beyond 10 blocks the blaze closes in at speed 1.15, aiming
            // 1.5 above the target's feet; within 10 blocks it drifts at 0.7 toward a point 1.0
            // above.
            if (blaze.distanceToSqr(target) > 100.0) {
                blaze.getMoveControl().setWantedPosition(target.getX(), target.getY() + 1.5, target.getZ(), 1.15);
            } else {
                blaze.getMoveControl().setWantedPosition(target.getX(), target.getY() + 1.0, target.getZ(), 0.7);
            }

            // The cooldown is decremented before the check, so after a shot sets it to 32, the
            // next shot comes exactly 32 ticks later.
            if (cooldown > 0) cooldown--;

            // Projectiles are spawned only on a server level.
            if (cooldown == 0 && blaze.level() instanceof ServerLevel level) {
                // Aims at 55% of the target's height, a little above its middle.
                Vec3 aim = target.position().add(0.0, target.getBbHeight() * 0.55, 0.0);
                IchorFlameProjectile flame = new IchorFlameProjectile(GreenTiberiumWastelands.ICHOR_FLAME, level);
                // The shot starts 0.6 blocks ahead of the eyes along the look vector. The
                // direction is computed from that start point, so the flame heads for the aim
                // point rather than straight along the look vector.
                Vec3 start = blaze.getEyePosition().add(blaze.getLookAngle().scale(0.6));
                Vec3 direction = aim.subtract(start).normalize();
                flame.setOwner(blaze);
                flame.setPos(start.x, start.y, start.z);
                // Speed 1.2 with a small inaccuracy of 0.04. With zero gravity the flame flies in
                // a straight line.
                flame.shoot(direction.x, direction.y, direction.z, 1.20F, 0.04F);
                level.addFreshEntity(flame);
                cooldown = 32;
            }
        }
    }
}
