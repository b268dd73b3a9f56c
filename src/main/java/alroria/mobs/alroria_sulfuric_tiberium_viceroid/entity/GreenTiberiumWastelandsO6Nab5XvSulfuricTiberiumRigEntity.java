/*
 * Gives a pathfinding mob one synced, timed action slot and a running total of horizontal distance
 * walked, both read for animation. The server writes the action index and its start game tick into
 * synched entity data through playAction, stopAction or a player click. Both sides work out
 * elapsed milliseconds from the current game time, and a one-shot action reads as finished once
 * its length has passed. tick measures horizontal movement each tick, and the travel accessors
 * interpolate and scale it for rendering.
 */
package alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigEntity extends PathfinderMob {
    private static final double MOVEMENT_SPEED = 0.25;
    /**
     * Converts blocks walked into animation position units: one block walked becomes 4.0.
     */
    private static final double WALK_POSITION_PER_BLOCK = 4.0;
    private static final EntityDataAccessor<Integer> ACTION_INDEX = SynchedEntityData.defineId(
            GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Long> ACTION_STARTED_AT = SynchedEntityData.defineId(
            GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigEntity.class, EntityDataSerializers.LONG);
    /**
     * The four ACTION_ arrays are parallel and indexed by action index; lengths are in
     * milliseconds.
     */
    private static final String[] ACTION_KEYS = { "primary_attack" };
    /**
     * 1200 ms equals 24 game ticks at 50 ms per tick.
     */
    private static final float[] ACTION_LENGTHS = { 1200 };
    private static final boolean[] ACTION_ONCE = { true };
    private static final boolean[] ACTION_HOLD = { false };
    /**
     * horizontalTravel is the total horizontal blocks moved, and horizontalTravelOld holds the
     * previous tick's total for interpolation.
     */
    private double horizontalTravel;
    private double horizontalTravelOld;
    private double horizontalTravelSpeed;

    public GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigEntity(
            EntityType<? extends PathfinderMob> entityType,
            Level level) {
        super(entityType, level);
        refreshDimensions();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20)
                .add(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED)
                .add(Attributes.FOLLOW_RANGE, 24)
                .add(Attributes.TEMPT_RANGE, 10);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // An index of -1 means no action is playing.
        builder.define(ACTION_INDEX, -1);
        builder.define(ACTION_STARTED_AT, 0L);
    }

    public boolean playAction(String actionClipName) {
        // Only the server writes synced data, so clients get false and wait for the update to
        // arrive.
        if (this.level().isClientSide()) {
            return false;
        }

        for (int actionIndex = 0; actionIndex < ACTION_KEYS.length; actionIndex++) {
            if (ACTION_KEYS[actionIndex].equals(actionClipName)) {
                // The start tick is rewritten on every call, so replaying the same action restarts
                // its clock.
                this.entityData.set(ACTION_STARTED_AT, this.level().getGameTime());
                this.entityData.set(ACTION_INDEX, actionIndex);
                return true;
            }
        }

        // An unknown name returns false and leaves the current action as it was.
        return false;
    }

    public void stopAction() {
        if (!this.level().isClientSide()) {
            this.entityData.set(ACTION_INDEX, -1);
        }
    }

    public int actionIndex() {
        int actionIndex = this.entityData.get(ACTION_INDEX);
        // Any value outside the table, including -1, reads as no action.
        if (actionIndex < 0 || actionIndex >= ACTION_KEYS.length) {
            return -1;
        }
        // A one-shot action ends by time alone: with length 1200, it reads as -1 once 24 ticks
        // have passed, even though the synced index is still set.
        if (ACTION_ONCE[actionIndex] && this.actionTimeMillis(0) >= ACTION_LENGTHS[actionIndex]) {
            return -1;
        }
        return actionIndex;
    }

    public long actionTimeMillis(float partialTicks) {
        int actionIndex = this.entityData.get(ACTION_INDEX);
        if (actionIndex < 0 || actionIndex >= ACTION_KEYS.length) {
            return 0;
        }

        // Takes the elapsed ticks plus the partial tick, clamps the sum at zero and multiplies by
        // 50 ms; for example, 3 ticks with a 0.5 partial gives 175 ms.
        long time =
                (long) (Math.max(0.0, this.level().getGameTime() - this.entityData.get(ACTION_STARTED_AT) + partialTicks) * 50.0);
        // Hold actions stop at their length, while other actions keep counting up.
        return ACTION_HOLD[actionIndex] ? Math.min(time, (long) ACTION_LENGTHS[actionIndex]) : time;
    }

    @Override
    public void tick() {
        // The previous total and position are saved before super.tick moves the mob, so the
        // difference afterwards is exactly this tick's movement.
        this.horizontalTravelOld = this.horizontalTravel;
        double oldX = this.getX();
        double oldY = this.getY();
        double oldZ = this.getZ();
        super.tick();
        double movementX = this.getX() - oldX;
        double movementY = this.getY() - oldY;
        double movementZ = this.getZ() - oldZ;
        this.horizontalTravelSpeed = this.locomotionDistance(movementX, movementY, movementZ);
        this.horizontalTravel += this.horizontalTravelSpeed;
    }

    protected double locomotionDistance(double movementX, double movementY, double movementZ) {
        // Y is ignored, so jumping or falling adds no travel; subclasses may override this
        // measure.
        return Math.sqrt(movementX * movementX + movementZ * movementZ);
    }

    public float horizontalTravelPosition(float partialTicks) {
        // For example, an old total of 2.0, a new total of 2.25 and a partial tick of 0.5 give
        // 2.125 × 4 = 8.5.
        return (float) ((this.horizontalTravelOld
                + (this.horizontalTravel - this.horizontalTravelOld) * partialTicks)
                * WALK_POSITION_PER_BLOCK);
    }

    public float horizontalTravelSpeed() {
        return (float) (this.horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
    }

    /**
     * No goals are added, so the mob has no AI behaviour of its own.
     */
    @Override
    protected void registerGoals() {
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Off-hand calls pass, so each click acts only once.
        if (ACTION_KEYS.length == 0 || hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        if (!this.level().isClientSide()) {
            if (player.isShiftKeyDown()) {
                this.stopAction();
            } else {
                // Steps to the next action: from -1 this gives 0, and with one action it always
                // replays index 0.
                int actionIndex = (this.entityData.get(ACTION_INDEX) + 1) % ACTION_KEYS.length;
                this.playAction(ACTION_KEYS[actionIndex]);
            }
        }

        return InteractionResult.SUCCESS_SERVER;
    }
}
