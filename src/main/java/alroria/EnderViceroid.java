/*
 * Defines a hostile mob that walks to any attackable living target, strikes it in melee within two
 * blocks, and blinks to nearby solid footing on a cooldown. The server writes the attack start
 * tick into synced entity data, and the renderer reads that tick, together with the horizontal
 * travel tracked in tick, to drive the rig animation. The inner melee goal calls back into the
 * entity for the animation, gas particles and damage. When a hit leaves a plain Enderman dying,
 * the goal also replaces it with an EnderTiberiumEnderman.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class EnderViceroid extends Viceroid {
    private static final int TELEPORT_COOLDOWN_TICKS = 38;
    private static final double TELEPORT_CHANCE = 0.035;
    private static final double ATTACK_RADIUS_SQR = 4.0;
    private static final int ATTACK_COOLDOWN = 14;
    private static final long ATTACK_ANIMATION_LENGTH_MILLIS = 1_100L;
    private static final double WALK_POSITION_PER_BLOCK = 4.0;
    /**
     * Game tick at which the current attack animation began, synced to clients; -1 means no attack
     * has played yet, and rigActionIndex and rigActionTimeMillis treat any negative value that
     * way.
     */
    private static final EntityDataAccessor<Long> ATTACK_ANIMATION_STARTED_AT = SynchedEntityData.defineId(
            EnderViceroid.class,
            EntityDataSerializers.LONG);

    /**
     * Ticks left before aiStep may try another teleport; it counts down only on the server and is
     * reset to 38 after a jump or to 8 after a failed search.
     */
    private int teleportCooldown;
    /**
     * Accumulated horizontal distance walked, in blocks; the previous tick's total and the last
     * tick's step are kept beside it for interpolation.
     */
    private double horizontalTravel;
    private double horizontalTravelOld;
    private double horizontalTravelSpeed;

    @Override
    protected int gasParticleColor() {
        return 0xA442FF;
    }

    public EnderViceroid(EntityType<? extends Viceroid> type, Level level) {
        super(type, level);
        // A random start in 0..37 ticks staggers the first teleport, so mobs spawned together do
        // not all jump on the same tick.
        teleportCooldown = getRandom().nextInt(TELEPORT_COOLDOWN_TICKS);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ATTACK_ANIMATION_STARTED_AT, -1L);
    }

    public void playRigAttackAnimation() {
        if (!level().isClientSide()) {
            // Only the server writes the start tick and clients receive it through synced entity
            // data, so a call on the client has no effect.
            entityData.set(ATTACK_ANIMATION_STARTED_AT, level().getGameTime());
        }
    }

    /**
     * Returns action 0 while the attack animation is running and -1 otherwise. The 1100 ms length
     * equals 22 ticks, so for a start at tick 100 the action shows through tick 121.
     */
    public int rigActionIndex(float partialTick) {
        long startedAt = entityData.get(ATTACK_ANIMATION_STARTED_AT);
        return startedAt >= 0L && rigActionTimeMillis(partialTick) < ATTACK_ANIMATION_LENGTH_MILLIS ? 0 : -1;
    }

    /**
     * Converts elapsed ticks plus the frame's partial tick to milliseconds at 50 ms per tick. A
     * start at tick 100, game time 110 and partial tick 0.5 give 10.5 × 50 = 525 ms. The max
     * guards against a start tick later than the client's game time.
     */
    public long rigActionTimeMillis(float partialTick) {
        long startedAt = entityData.get(ATTACK_ANIMATION_STARTED_AT);
        if (startedAt < 0L) {
            return 0L;
        }
        return (long) (Math.max(0.0, level().getGameTime() - startedAt + partialTick) * 50.0);
    }

    /**
     * Blends last tick's and this tick's travel by the partial tick, then scales by 4 units per
     * block. For example, old 2.0, new 2.5 and partial 0.5 give 2.25 × 4 = 9.0.
     */
    public float horizontalTravelPosition(float partialTick) {
        double interpolated = horizontalTravelOld + (horizontalTravel - horizontalTravelOld) * partialTick;
        return (float) (interpolated * WALK_POSITION_PER_BLOCK);
    }

    public float horizontalTravelSpeed() {
        return (float) (horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
    }

    @Override
    public void tick() {
        // The position is sampled around super.tick because movement, AI and teleports all happen
        // inside it; only the horizontal part of the step counts toward travel.
        horizontalTravelOld = horizontalTravel;
        double startX = getX();
        double startY = getY();
        double startZ = getZ();

        super.tick();

        double dx = getX() - startX;
        double dy = getY() - startY;
        double dz = getZ() - startZ;
        horizontalTravelSpeed = Math.sqrt(dx * dx + dz * dz);
        horizontalTravel += horizontalTravelSpeed;
    }

    @Override
    protected void registerGoals() {
        // The melee goal at priority 2 outranks the stroll at 4, so wandering stops while a target
        // is held. The target goal picks any visible living entity, narrowed by canAttack.
        goalSelector.addGoal(2, new EnderMeleeAttackGoal(this));
        goalSelector.addGoal(4, new RandomStrollGoal(this, 1.35, 18));
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Infected Endermen are never valid targets, and the melee goal relies on this check to
        // drop such a target every tick.
        return !(target instanceof EnderTiberiumEnderman) && super.canAttack(target);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        // One gas pouch drops on every death, whoever or whatever caused it.
        spawnAtLocation(level, new ItemStack(GreenTiberiumWastelands.ENDER_TIBERIUM_GAS_POUCH));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Teleporting is server-only; clients just see the new position.
        if (level().isClientSide()) {
            return;
        }

        if (teleportCooldown > 0) {
            teleportCooldown--;
        }

        // At zero, a held target forces an attempt every time. Without a target the roll succeeds
        // on about 3.5% of ticks, and a failed roll leaves the cooldown at zero, so it is rolled
        // again the next tick.
        if (teleportCooldown == 0) {
            boolean pursuing = getTarget() != null;
            if (pursuing || getRandom().nextDouble() < TELEPORT_CHANCE) {
                if (tryTeleport()) {
                    teleportCooldown = TELEPORT_COOLDOWN_TICKS;
                } else {
                    // Failed attempts retry sooner than a successful jump.
                    teleportCooldown = 8;
                }
            }
        }
    }

    private boolean tryTeleport() {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return false;
        }

        // Up to 16 random spots are tried within ±12 blocks horizontally and ±4 blocks vertically
        // of the current position; the first spot that passes both checks wins.
        for (int attempt = 0; attempt < 16; attempt++) {
            double x = getX() + (getRandom().nextDouble() - 0.5) * 24.0;
            double y = getY() + (getRandom().nextInt(9) - 4);
            double z = getZ() + (getRandom().nextDouble() - 0.5) * 24.0;
            // Rejects spots that would put the mob within one block of the world bottom or within
            // three of the top.
            if (y < serverLevel.getMinY() + 1 || y > serverLevel.getMaxY() - 3) {
                continue;
            }

            // The block just under the feet must have a sturdy top face, and the mob's box moved
            // to the spot must not collide with anything.
            BlockPos landing = BlockPos.containing(x, y - 0.1, z);
            if (serverLevel.getBlockState(landing).isFaceSturdy(serverLevel, landing, Direction.UP)
                    && serverLevel.noCollision(this, getBoundingBox().move(x - getX(), y - getY(), z - getZ()))) {
                teleportTo(x, y, z);
                horizontalTravelOld = horizontalTravel;
                horizontalTravelSpeed = 0.0;
                return true;
            }
        }
        return false;
    }

    private void mutateEnderman(ServerLevel level, EnderMan victim) {
        // Does nothing for an already infected Enderman, a living one, or one already removed, so
        // a victim is converted at most once.
        if (victim instanceof EnderTiberiumEnderman || !victim.isDeadOrDying() || victim.isRemoved()) {
            return;
        }

        // The replacement takes the victim's position and rotation, and the victim is discarded
        // before the new entity is added. If creation yields null, the victim is left as it is.
        EnderTiberiumEnderman infected = GreenTiberiumWastelands.ENDER_TIBERIUM_ENDERMAN.create(level, EntitySpawnReason.CONVERSION);
        if (infected == null) {
            return;
        }

        infected.snapTo(victim.getX(), victim.getY(), victim.getZ(), victim.getYRot(), victim.getXRot());
        victim.discard();
        level.addFreshEntity(infected);
    }

    /**
     * Melee behavior that chases the target until within 2 blocks, then stands still and strikes
     * every 14 ticks.
     */
    private static final class EnderMeleeAttackGoal extends Goal {
        private final EnderViceroid viceroid;
        /**
         * Ticks until the next strike. It only counts down while the target is in range and is not
         * reset when the goal stops, so it carries over between targets.
         */
        private int cooldown;

        private EnderMeleeAttackGoal(EnderViceroid viceroid) {
            this.viceroid = viceroid;
            setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return viceroid.getTarget() != null;
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        /**
         * Ticking every game tick makes the cooldown count real game ticks, so ATTACK_COOLDOWN of
         * 14 means 14 game ticks between strikes.
         */
        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = viceroid.getTarget();
            // An absent or unattackable target is cleared, which makes canContinueToUse false and
            // ends the goal.
            if (target == null || !viceroid.canAttack(target)) {
                viceroid.setTarget(null);
                return;
            }

            viceroid.getLookControl().setLookAt(target, 30.0F, 30.0F);
            // ATTACK_RADIUS_SQR of 4 is compared with the squared distance, so the strike range is
            // 2 blocks.
            if (viceroid.distanceToSqr(target) > ATTACK_RADIUS_SQR) {
                viceroid.getNavigation().moveTo(target, 1.6);
                return;
            }

            viceroid.getNavigation().stop();
            if (cooldown > 0) {
                cooldown--;
                return;
            }

            if (viceroid.level() instanceof ServerLevel level) {
                viceroid.playRigAttackAnimation();
                viceroid.spawnGasAttackParticles(level, target);
                boolean hit = viceroid.doHurtTarget(level, target);
                // Conversion only follows a landed hit that leaves a plain Enderman dying.
                if (hit && target instanceof EnderMan enderman
                        && !(target instanceof EnderTiberiumEnderman)
                        && enderman.isDeadOrDying()) {
                    viceroid.mutateEnderman(level, enderman);
                }
            }
            // The cooldown is reset after every strike attempt, hit or miss.
            cooldown = ATTACK_COOLDOWN;
        }
    }
}
