/*
 * A water-bound melee mob that hunts players and feeds an animation rig. Server code starts and
 * stops named actions by writing an action index and a start game time into synced data. Clients
 * read these back to derive the current action and its elapsed milliseconds. Each tick also
 * measures horizontal movement, turns body and head toward it, and accumulates distance for
 * interpolated travel position and speed.
 */
package alroria.mobs.alroria_red_tiberium_mutated_fish.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.fish.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigEntity extends WaterAnimal {
    private static final double MOVEMENT_SPEED = 0.25;
    /**
     * Rig units per block: one block of horizontal movement advances travel position by 4.0.
     */
    private static final double WALK_POSITION_PER_BLOCK = 4.0;
    /**
     * Synced index into the action arrays, -1 for none; only the server writes it, along with the
     * start tick below.
     */
    private static final EntityDataAccessor<Integer> ACTION_INDEX = SynchedEntityData.defineId(
            GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigEntity.class,
            EntityDataSerializers.INT
    );
    private static final EntityDataAccessor<Long> ACTION_STARTED_AT = SynchedEntityData.defineId(
            GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigEntity.class,
            EntityDataSerializers.LONG
    );
    /**
     * Parallel per-action tables: key, length in ms, whether the action ends itself after its
     * length, and whether elapsed time is capped at it.
     */
    private static final String[] ACTION_KEYS = {"primary_attack"};
    private static final float[] ACTION_LENGTHS = {1000.0F};
    private static final boolean[] ACTION_ONCE = {true};
    private static final boolean[] ACTION_HOLD = {false};

    private double horizontalTravel;
    private double horizontalTravelOld;
    private double horizontalTravelSpeed;

    public GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigEntity(EntityType<? extends WaterAnimal> entityType, Level level) {
        super(entityType, level);
        this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.0F, false);
        this.lookControl = new SmoothSwimmingLookControl(this, 10);
        this.refreshDimensions();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED)
                .add(Attributes.FOLLOW_RANGE, 24.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.TEMPT_RANGE, 10.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACTION_INDEX, -1);
        builder.define(ACTION_STARTED_AT, 0L);
    }

    /**
     * Server-only; clients get false and nothing changes. Replaying a key resets its start tick,
     * so it restarts from zero. An unknown key returns false and keeps the current action.
     */
    public boolean playAction(String actionKey) {
        if (this.level().isClientSide()) {
            return false;
        }
        for (int i = 0; i < ACTION_KEYS.length; i++) {
            if (ACTION_KEYS[i].equals(actionKey)) {
                this.entityData.set(ACTION_STARTED_AT, this.level().getGameTime());
                this.entityData.set(ACTION_INDEX, i);
                return true;
            }
        }
        return false;
    }

    public void stopAction() {
        if (!this.level().isClientSide()) {
            this.entityData.set(ACTION_INDEX, -1);
        }
    }

    /**
     * Gives -1 once a self-ending action passes its length, though the synced index still holds
     * it. For example, if started at tick 100, at tick 120 elapsed is 20 * 50 = 1000 ms, not below
     * 1000, so the result is -1.
     */
    public int actionIndex() {
        int index = this.entityData.get(ACTION_INDEX);
        if (index < 0 || index >= ACTION_KEYS.length) {
            return -1;
        }
        return ACTION_ONCE[index] && this.actionTimeMillis(0.0F) >= ACTION_LENGTHS[index] ? -1 : index;
    }

    /**
     * Clamped at 0 when the client's game time is behind the start tick. For example, start 100,
     * now 103 and partial tick 0.5 give 3.5 * 50 = 175 ms; only held actions stop at their length.
     */
    public long actionTimeMillis(float partialTick) {
        int index = this.entityData.get(ACTION_INDEX);
        if (index < 0 || index >= ACTION_KEYS.length) {
            return 0L;
        }
        // Elapsed game ticks converted to milliseconds (50 ms per tick)
        long elapsed = (long) (Math.max(.0, this.level().getGameTime() - this.entityData.get(ACTION_STARTED_AT) + partialTick) * 50.0);
        return ACTION_HOLD[index] ? Math.min(elapsed, (long) ACTION_LENGTHS[index]) : elapsed;
    }

    @Override
    public void tick() {
        // The old total is kept so horizontalTravelPosition can interpolate between ticks;
        // movement is measured across super.tick, which runs AI and travel.
        this.horizontalTravelOld = this.horizontalTravel;
        double startX = this.getX();
        double startY = this.getY();
        double startZ = this.getZ();
        super.tick();
        double deltaX = this.getX() - startX;
        double deltaY = this.getY() - startY;
        double deltaZ = this.getZ() - startZ;
        this.horizontalTravelSpeed = this.locomotionDistance(deltaX, deltaY, deltaZ);
        // Turns only for steps over 1.0E-4 blocks (squared 1.0E-8), so a still fish keeps its
        // facing; atan2(-dx, dz) is 0 degrees toward +Z and -90 toward +X.
        if (deltaX * deltaX + deltaZ * deltaZ > 1.0E-8) {
            float travelYaw = (float) Math.toDegrees(Math.atan2(-deltaX, deltaZ));
            this.setYBodyRot(travelYaw);
            this.setYHeadRot(travelYaw);
        }
        this.horizontalTravel += this.horizontalTravelSpeed;
    }

    /**
     * Hook for the distance counted as travel; here deltaY is ignored, and subclasses may override
     * it.
     */
    protected double locomotionDistance(double deltaX, double deltaY, double deltaZ) {
        return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
    }

    /**
     * For example, old 2.0, current 2.5 and partial tick 0.5 give 2.25 blocks, times 4.0 = 9.0.
     */
    public float horizontalTravelPosition(float partialTick) {
        double interpolated = this.horizontalTravelOld + (this.horizontalTravel - this.horizontalTravelOld) * partialTick;
        return (float) (interpolated * WALK_POSITION_PER_BLOCK);
    }

    /**
     * Last tick's distance, not interpolated; 0.1 blocks gives 0.4.
     */
    public float horizontalTravelSpeed() {
        return (float) (this.horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
    }

    @Override
    protected void registerGoals() {
        // Chases at 1.2 times base speed even when the target is out of sight; it only targets
        // players it can see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The attack action starts only on a landed hit.
        boolean hit = super.doHurtTarget(level, target);
        if (hit) {
            this.playAction("primary_attack");
        }
        return hit;
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // The length check keeps the modulo below from dividing by zero.
        if (ACTION_KEYS.length == 0 || hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        if (!this.level().isClientSide()) {
            if (player.isShiftKeyDown()) {
                this.stopAction();
            } else {
                // Cycles keys, and from -1 it picks 0; with one key, (0 + 1) % 1 = 0, so each
                // click replays primary_attack.
                int nextAction = (this.entityData.get(ACTION_INDEX) + 1) % ACTION_KEYS.length;
                this.playAction(ACTION_KEYS[nextAction]);
            }
        }
        return InteractionResult.SUCCESS_SERVER;
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void travel(Vec3 movementInput) {
        // In water, input becomes acceleration at 0.1, the mob moves, and velocity is damped to
        // 90% per tick.
        if (this.isInWater()) {
            this.moveRelative(0.1F, movementInput);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(movementInput);
        }
    }
}
