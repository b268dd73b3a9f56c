/*
 * Hostile floating creature that chases nearby targets which are not Tiberium lifeforms, shocks
 * them, and otherwise cruises through deep water. Two movement goals switch on whether a target is
 * set, and both steer through pulseTowards, which adds stroke-timed velocity bursts. aiStep turns
 * gravity off while pursuing or while in water. tick sums horizontal travel for the two travel
 * accessors.
 */
package alroria;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public final class TiberiumFloater extends Monster {
    /**
     * 20.25 is 4.5 squared, so a shock lands only within 4.5 blocks of the target.
     */
    private static final double ATTACK_RANGE_SQR = 20.25;
    /**
     * Distances are compared squared throughout; 24 blocks matches the FOLLOW_RANGE attribute.
     */
    private static final double PURSUIT_RANGE_SQR = 24.0 * 24.0;
    private static final double ANGER_RANGE_SQR = 8.0 * 8.0;
    private static final int SHOCK_COOLDOWN = 28;
    /**
     * Out of water, a swim stroke fires on the first two ticks of each 12-tick cycle.
     */
    private static final int SWIM_PULSE_TICKS = 12;
    private static final double RIG_TRAVEL_POSITION_PER_BLOCK = 4.0;
    private double rigTravel;
    private double rigTravelOld;
    private double rigTravelSpeed;

    public TiberiumFloater(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        setNoGravity(false);
    }

    public static AttributeSupplier.Builder createFloaterAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 36.0)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    public void tick() {
        // Copying the value before super.tick keeps the old and new totals one tick apart, which
        // the interpolation in horizontalTravelPosition relies on.
        rigTravelOld = rigTravel;
        double oldX = getX();
        double oldZ = getZ();
        super.tick();
        double dx = getX() - oldX;
        double dz = getZ() - oldZ;
        // Only horizontal movement counts, so rising or sinking adds nothing to the travel total.
        rigTravelSpeed = Math.sqrt(dx * dx + dz * dz);
        rigTravel += rigTravelSpeed;
    }

    public float horizontalTravelPosition(float partialTick) {
        // Interpolates between the last two ticks: old 10, current 10.5 and partialTick 0.5 give
        // 10.25 blocks, which is returned as 41.0.
        return (float)((rigTravelOld + (rigTravel - rigTravelOld) * partialTick) * RIG_TRAVEL_POSITION_PER_BLOCK);
    }

    public float horizontalTravelSpeed() {
        return (float)(rigTravelSpeed * RIG_TRAVEL_POSITION_PER_BLOCK);
    }

    public float getPickRadius() {
        return 0.8F;
    }

    public boolean canBreatheUnderwater() {
        return true;
    }

    protected void registerGoals() {
        // Both movement goals claim MOVE, and their canUse checks are opposites on whether a
        // target exists. The shock goal runs while a target is set, and the idle goal runs
        // otherwise.
        goalSelector.addGoal(1, new FloatAndShockGoal(this));
        goalSelector.addGoal(5, new WaterboundIdleGoal(this));
        targetSelector.addGoal(1, new NearbyThreatTargetGoal(this));
    }

    public void aiStep() {
        // Drops a Tiberium lifeform target however it was set, before the gravity decision below
        // reads the target.
        if (getTarget() != null && GreenTiberiumWastelands.isTiberiumLifeform(getTarget())) {
            setTarget(null);
        }
        // Gravity stays off while a valid target is within 24 blocks, so the floater can hover
        // toward it on land. With no target, or one out of range, it falls unless it is in water.
        boolean needsGravity = getTarget() == null || !canAttack(getTarget()) || distanceToSqr(getTarget()) > PURSUIT_RANGE_SQR;
        setNoGravity(!needsGravity || isInWater());
        super.aiStep();
        // On the server, every fourth tick while out of water, it sends two cloud puffs. They come
        // from points 0.72 blocks to either side, perpendicular to its facing, at 60 percent of
        // its height.
        if (!isInWater() && tickCount % 4 == 0 && level() instanceof ServerLevel serverLevel) {
            float yaw = getYRot() * (float)(Math.PI / 180.0);
            double sideX = Mth.cos(yaw) * 0.72;
            double sideZ = Mth.sin(yaw) * 0.72;
            double y = getY() + getBbHeight() * 0.6;
            serverLevel.sendParticles(ParticleTypes.CLOUD, getX() + sideX, y, getZ() + sideZ, 5, 0.1, 0.12, 0.1, 0.035);
            serverLevel.sendParticles(ParticleTypes.CLOUD, getX() - sideX, y, getZ() - sideZ, 5, 0.1, 0.12, 0.1, 0.035);
        }
    }

    public boolean canAttack(LivingEntity target) {
        return !GreenTiberiumWastelands.isTiberiumLifeform(target) && super.canAttack(target);
    }

    public static boolean canSpawnInWater(EntityType<TiberiumFloater> type, ServerLevelAccessor level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return level.getFluidState(pos).is(FluidTags.WATER);
    }

    public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) {
        return true;
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // nextInt(2) yields 0 or 1, so one or two tentacles drop in addition to the regular loot.
        spawnAtLocation(level, new ItemStack(GreenTiberiumWastelands.ELECTRIFIED_TENTACLES, 1 + random.nextInt(2)));
    }

    private static final class FloatAndShockGoal extends Goal {
        private final TiberiumFloater floater;
        private int cooldown;

        private FloatAndShockGoal(TiberiumFloater floater) {
            this.floater = floater;
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        public boolean canUse() {
            return floater.getTarget() != null;
        }

        public boolean canContinueToUse() {
            return canUse();
        }

        public boolean requiresUpdateEveryTick() {
            return true;
        }

        public void tick() {
            LivingEntity target = floater.getTarget();
            // Clears the target once it is gone, invalid or beyond 24 blocks, which ends this goal
            // and lets the idle goal take over.
            if (target == null || !floater.canAttack(target) || floater.distanceToSqr(target) > PURSUIT_RANGE_SQR) {
                floater.setTarget(null);
                return;
            }
            floater.getLookControl().setLookAt(target, 40.0F, 40.0F);
            Vec3 eye = floater.position();
            Vec3 targetCenter = target.position().add(0.0, target.getBbHeight() * 0.55, 0.0);
            Vec3 delta = targetCenter.subtract(eye);
            if (delta.lengthSqr() > 0.001) {
                // The burst is 0.115 in water and 0.085 on land; pulseTowards then scales it
                // further by medium and stroke phase.
                floater.pulseTowards(delta, floater.isInWater() ? 0.115 : 0.085, 0.80);
            }
            if (cooldown > 0) {
                cooldown--;
            }
            // The cooldown starts at 0, so the first time a target comes within 4.5 blocks the
            // shock fires at once.
            if (cooldown == 0 && floater.distanceToSqr(target) <= ATTACK_RANGE_SQR && floater.level() instanceof ServerLevel level) {
                boolean hit = target.hurtServer(level, level.damageSources().mobAttack(floater), 8.0F);
                if (hit) {
                    target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 1), floater);
                    level.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ(), 18, 0.45, 0.55, 0.45, 0.08);
                }
                // The cooldown resets whether or not the hit landed, so a failed shock still waits
                // 28 ticks.
                cooldown = SHOCK_COOLDOWN;
            }
        }
    }

    private static final class NearbyThreatTargetGoal extends Goal {
        private final TiberiumFloater floater;
        private @Nullable LivingEntity candidate;

        private NearbyThreatTargetGoal(TiberiumFloater floater) {
            this.floater = floater;
            setFlags(EnumSet.of(Flag.TARGET));
        }

        public boolean canUse() {
            if (floater.getTarget() != null) {
                return false;
            }
            // The box is inflated by 8, and the filter then trims it to an 8-block sphere; the
            // nearest creature that remains is chosen.
            candidate = floater.level().getEntitiesOfClass(LivingEntity.class, floater.getBoundingBox().inflate(8.0), entity -> {
                        return entity != floater && entity.isAlive() && floater.canAttack(entity) && floater.distanceToSqr(entity) <= ANGER_RANGE_SQR;
                    }).stream()
                    .min(Comparator.comparingDouble(floater::distanceToSqr))
                    .orElse(null);
            return candidate != null;
        }

        /**
         * A target is kept out to 24 blocks even though it was picked within 8, so a fleeing
         * target is chased well past the pick range.
         */
        public boolean canContinueToUse() {
            LivingEntity target = floater.getTarget();
            return target != null && target.isAlive() && floater.canAttack(target) && floater.distanceToSqr(target) <= PURSUIT_RANGE_SQR;
        }

        public void start() {
            if (candidate != null) {
                floater.setTarget(candidate);
            }
        }

        public void stop() {
            // Clears the target only if it is still the one this goal chose, so a target set
            // elsewhere survives this goal stopping.
            if (floater.getTarget() == candidate) {
                floater.setTarget(null);
            }
            candidate = null;
        }
    }

    private static final class WaterboundIdleGoal extends Goal {
        private static final int WATER_SEARCH_RADIUS = 32;
        private final TiberiumFloater floater;
        private Vec3 destination;
        private int repathTicks;

        private WaterboundIdleGoal(TiberiumFloater floater) {
            this.floater = floater;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        public boolean canUse() {
            return floater.getTarget() == null;
        }

        public boolean canContinueToUse() {
            return floater.getTarget() == null;
        }

        public boolean requiresUpdateEveryTick() {
            return true;
        }

        public void start() {
            destination = null;
            repathTicks = 0;
        }

        public void tick() {
            // Out of water, the floater heads for the nearest deep water each tick. If none is
            // found, it does nothing and normal gravity applies.
            if (!floater.isInWater()) {
                BlockPos water = findNearestWater();
                if (water != null) {
                    steerTowards(Vec3.atCenterOf(water), 0.085);
                }
                return;
            }
            // A new point is picked when there is none, when the floater is within about 1.22
            // blocks of it, or when the countdown runs out. The countdown only decrements while a
            // destination exists.
            if (destination == null || --repathTicks <= 0 || floater.position().distanceToSqr(destination) < 1.5) {
                BlockPos water = findCruisingWater();
                destination = water == null ? null : Vec3.atCenterOf(water);
                repathTicks = 50 + floater.getRandom().nextInt(70);
            }
            if (destination != null) {
                steerTowards(destination, 0.065);
            }
        }

        private void steerTowards(Vec3 point, double speed) {
            Vec3 delta = point.subtract(floater.position());
            if (delta.lengthSqr() > 0.001) {
                floater.pulseTowards(delta, speed, 0.84);
            }
        }

        private BlockPos findCruisingWater() {
            BlockPos base = floater.blockPosition();
            for (int i = 0; i < 18; i++) {
                // Tries up to 18 random spots up to 6 blocks out on each horizontal axis and 2 to
                // 4 blocks below the floater.
                BlockPos candidate = base.offset(floater.getRandom().nextInt(13) - 6, -2 - floater.getRandom().nextInt(3), floater.getRandom().nextInt(13) - 6);
                if (isDeepEnough(candidate)) {
                    return candidate;
                }
            }
            return base;
        }

        /**
         * Scans square rings of growing radius over 9 layers, from 4 below to 4 above. It returns
         * the closest deep spot in the first ring that has one, or null if none lies within 32.
         */
        private BlockPos findNearestWater() {
            BlockPos base = floater.blockPosition();
            BlockPos best = null;
            double bestDistance = Double.MAX_VALUE;
            for (int radius = 0; radius <= WATER_SEARCH_RADIUS; radius++) {
                for (int y = -4; y <= 4; y++) {
                    for (int x = -radius; x <= radius; x++) {
                        for (int z : new int[] {-radius, radius}) {
                            BlockPos candidate = base.offset(x, y, z);
                            if (isDeepEnough(candidate)) {
                                double distance = candidate.distSqr(base);
                                if (distance < bestDistance) {
                                    bestDistance = distance;
                                    best = candidate.immutable();
                                }
                            }
                        }
                    }
                    for (int z = -radius + 1; z < radius; z++) {
                        for (int x : new int[] {-radius, radius}) {
                            BlockPos candidate = base.offset(x, y, z);
                            if (isDeepEnough(candidate)) {
                                double distance = candidate.distSqr(base);
                                if (distance < bestDistance) {
                                    bestDistance = distance;
                                    best = candidate.immutable();
                                }
                            }
                        }
                    }
                }
                if (best != null) {
                    return best;
                }
            }
            return best;
        }

        /**
         * Requires water in this block and the two above it, a column three blocks deep.
         */
        private boolean isDeepEnough(BlockPos position) {
            return floater.level().getFluidState(position).is(FluidTags.WATER)
                    && floater.level().getFluidState(position.above()).is(FluidTags.WATER)
                    && floater.level().getFluidState(position.above(2)).is(FluidTags.WATER);
        }
    }

    /**
     * Scales the current motion by drag, then adds a push along the normalized direction plus a
     * small sideways wiggle.
     */
    private void pulseTowards(Vec3 delta, double burstSpeed, double drag) {
        if (delta.lengthSqr() <= 0.001) {
            return;
        }
        Vec3 direction = delta.normalize();
        int pulsePhase = tickCount % SWIM_PULSE_TICKS;
        boolean strokeActive = pulsePhase == 0 || pulsePhase == 1;
        // In water the push is a steady 45 percent of burstSpeed. On land it is the full burst on
        // two ticks of each cycle and 16 percent otherwise, so 0.085 gives either 0.085 or 0.0136.
        double force = isInWater() ? burstSpeed * 0.45 : strokeActive ? burstSpeed : burstSpeed * 0.16;
        // Offsetting the phase by the entity id keeps neighbouring floaters from wiggling in step;
        // the swing stays within ±0.018.
        double wiggle = Mth.sin((tickCount + getId() * 7) * 0.32) * 0.018;
        Vec3 side = new Vec3(-direction.z, 0.0, direction.x).scale(wiggle);
        Vec3 current = getDeltaMovement();
        setDeltaMovement(current.scale(drag).add(direction.scale(force)).add(side));
        if (isInWater() || strokeActive) {
            // The negated atan2 of x over z turns the direction into yaw in degrees; on land the
            // body turns only during a stroke.
            setYRot(-(float)(Mth.atan2(direction.x, direction.z) * (180.0 / Math.PI)));
        }
    }
}
