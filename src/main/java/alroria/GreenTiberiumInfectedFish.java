/*
 * Defines an axolotl-based hostile fish shared by the green, blue and red strain entity types. It
 * hunts players and other non-Tiberium living things, takes dry-out damage out of water, and turns
 * aquatic mobs it hits into fish of its own strain. A landed hit stores the game tick in synced
 * data, which rigActionIndex and rigActionTimeMillis turn into attack animation state. Meanwhile
 * tick tracks total swim distance in three dimensions for the swim cycle.
 */
package alroria;

import alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigProfile;
import alroria.mobs.alroria_green_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigProfile;
import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class GreenTiberiumInfectedFish extends Axolotl {
    private static final int DRY_DAMAGE_INTERVAL_TICKS = 20;
    /**
     * Game tick of the last landed hit, synced to clients; -1 means none yet.
     */
    private static final EntityDataAccessor<Long> ATTACK_STARTED_AT = SynchedEntityData.defineId(
            GreenTiberiumInfectedFish.class,
            EntityDataSerializers.LONG);

    /**
     * Consecutive ticks spent out of water on the server; it resets on entering water and after
     * each damage tick.
     */
    private int dryTicks;
    private double swimDistance;
    private double previousSwimDistance;
    private double swimSpeed;

    public GreenTiberiumInfectedFish(EntityType<? extends Axolotl> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ATTACK_STARTED_AT, -1L);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Players are targeted at priority 1 before other living entities at priority 2, and
        // canAttack removes Tiberium lifeforms from both.
        goalSelector.addGoal(5, new RandomSwimmingGoal(this, 1.0, 20));
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.25, true));
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));
    }

    @Override
    public void aiStep() {
        // Clearing a Tiberium-lifeform target before super.aiStep keeps the AI from acting on it
        // this tick.
        if (getTarget() != null && GreenTiberiumWastelands.isTiberiumLifeform(getTarget())) {
            setTarget(null);
        }
        super.aiStep();
        if (isInWater()) {
            dryTicks = 0;
            return;
        }

        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Out of water, one point of dry-out damage lands every 20 ticks. Because dryTicks resets
        // in water, a brief dip restarts the count.
        if (++dryTicks >= DRY_DAMAGE_INTERVAL_TICKS) {
            dryTicks = 0;
            hurtServer(serverLevel, damageSources().dryOut(), 1.0F);
        }
    }

    @Override
    public void tick() {
        previousSwimDistance = swimDistance;
        double startX = getX();
        double startY = getY();
        double startZ = getZ();
        super.tick();
        double dx = getX() - startX;
        double dy = getY() - startY;
        double dz = getZ() - startZ;
        // Vertical movement counts as well, since the fish swims in three dimensions.
        swimSpeed = Math.sqrt(dx * dx + dy * dy + dz * dz);
        swimDistance += swimSpeed;
    }

    /**
     * Returns 0 while the strain's primary_attack action is still running and -1 otherwise. It
     * uses whole ticks with no partial tick: a hit at tick 200 seen at tick 210 is 500 ms in,
     * which is then compared against the strain's duration. Entity types other than the three
     * strains always get -1.
     */
    public int rigActionIndex() {
        long started = entityData.get(ATTACK_STARTED_AT);
        if (usesImportedFishRig() && started >= 0L) {
            // Blue and red are checked first, and any other rig strain falls through to the green
            // profile.
            long durationMillis = isBlueStrain()
                    ? GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigProfile.actionDurationMillis("primary_attack")
                    : isRedStrain()
                    ? GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile.actionDurationMillis("primary_attack")
                    : GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigProfile.actionDurationMillis("primary_attack");
            return (level().getGameTime() - started) * 50L < durationMillis ? 0 : -1;
        }
        return -1;
    }

    public long rigActionTimeMillis(float partialTick) {
        long started = entityData.get(ATTACK_STARTED_AT);
        // Gives elapsed milliseconds at 50 ms per tick, including the frame's partial tick. The
        // max clamps the result to 0 if the client's game time trails the stored start.
        return started < 0L ? 0L : Math.max(0L, (long) ((level().getGameTime() - started + partialTick) * 50.0));
    }

    public float rigTravelPosition(float partialTick) {
        // Interpolates the swim distance across the frame and scales it by 4 units per block.
        return (float) ((previousSwimDistance + (swimDistance - previousSwimDistance) * partialTick) * 4.0);
    }

    public float rigTravelSpeed() {
        return (float) (swimSpeed * 4.0);
    }

    private boolean isGreenStrain() {
        return getType() == GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH;
    }

    private boolean isBlueStrain() {
        return getType() == GreenTiberiumWastelands.BLUE_TIBERIUM_FISH;
    }

    private boolean isRedStrain() {
        return getType() == GreenTiberiumWastelands.RED_TIBERIUM_FISH;
    }

    private boolean usesImportedFishRig() {
        return isGreenStrain() || isBlueStrain() || isRedStrain();
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        return !GreenTiberiumWastelands.isTiberiumLifeform(target) && super.canAttack(target);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hurt = super.doHurtTarget(level, target);
        // The animation start is recorded only for the rig strain types, and only on a hit that
        // landed.
        if (hurt && usesImportedFishRig()) {
            entityData.set(ATTACK_STARTED_AT, level.getGameTime());
        }
        // Any landed hit on an aquatic mob converts it, even if the mob is not killed. The
        // replacement uses this fish's matching strain type and takes the target's position and
        // rotation; a null create leaves the target untouched.
        if (hurt && target instanceof LivingEntity livingTarget
                && isAquaticMob(target)
                && !GreenTiberiumWastelands.isTiberiumLifeform(livingTarget)
                && !target.isRemoved()) {
            EntityType<GreenTiberiumInfectedFish> convertedType = GreenTiberiumWastelands.matchingFishStrain(this);
            GreenTiberiumInfectedFish infected = convertedType.create(level, EntitySpawnReason.CONVERSION);
            if (infected != null) {
                infected.snapTo(target.getX(), target.getY(), target.getZ(), target.getYRot(), target.getXRot());
                target.discard();
                level.addFreshEntity(infected);
            }
        }
        return hurt;
    }

    public static boolean canSpawnInWater(
            EntityType<GreenTiberiumInfectedFish> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            RandomSource random) {
        // Spawning is allowed wherever the fluid at the position is water; type, reason and random
        // are not consulted.
        return level.getFluidState(pos).is(FluidTags.WATER);
    }

    /**
     * Aquatic means one of the four water-related spawn categories, axolotls included, and this
     * decides which hit targets can be converted.
     */
    private static boolean isAquaticMob(Entity entity) {
        MobCategory category = entity.getType().getCategory();
        return category == MobCategory.WATER_CREATURE
                || category == MobCategory.WATER_AMBIENT
                || category == MobCategory.UNDERGROUND_WATER_CREATURE
                || category == MobCategory.AXOLOTLS;
    }
}
