/*
 * Base mob that keeps a server-chosen animation action, synced to clients, and a running total of
 * horizontal distance walked. playAction and stopAction write the synced index and start tick on
 * the server only, while actionIndex and actionTimeMillis read them on either side and turn
 * elapsed game time into milliseconds. tick measures each tick's horizontal displacement around
 * super.tick and adds it to the total, which renderers can read scaled and interpolated. A
 * main-hand right click cycles to the next action, or stops the current one when the player is
 * sneaking.
 */
package alroria.mobs.alroria_ender_tiberium_viceroid.entity;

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

public abstract class GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigEntity extends PathfinderMob {
    private static final double MOVEMENT_SPEED = 0.25D;
    /**
     * Walk-cycle units per block; a tick that moves 0.25 blocks horizontally reports a speed of
     * 1.0.
     */
    private static final double WALK_POSITION_PER_BLOCK = 4.0D;
    /**
     * Synced so client renderers see the chosen action; -1 means no action.
     */
    private static final EntityDataAccessor<Integer> ACTION_INDEX =
            SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigEntity.class,
                    EntityDataSerializers.INT);
    private static final EntityDataAccessor<Long> ACTION_STARTED_AT =
            SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigEntity.class,
                    EntityDataSerializers.LONG);
    /**
     * Parallel arrays indexed by action id, so they must keep the same length; lengths are in
     * milliseconds.
     */
    private static final String[] ACTION_KEYS = {
            "primary_attack"
    };
    private static final float[] ACTION_LENGTHS = { 1100.0f };
    private static final boolean[] ACTION_ONCE = { true };
    private static final boolean[] ACTION_HOLD = { false };
    private double horizontalTravel;
    /**
     * Holds the previous tick's total so the render position can be interpolated between ticks.
     */
    private double horizontalTravelOld;
    private double horizontalTravelSpeed;

    public GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigEntity(EntityType<? extends PathfinderMob> entityType,
            Level level) {
        super((EntityType) entityType, level);
        this.refreshDimensions();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED)
                .add(Attributes.FOLLOW_RANGE, 24.0D)
                .add(Attributes.TEMPT_RANGE, 10.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACTION_INDEX, -1);
        builder.define(ACTION_STARTED_AT, 0L);
    }

    /**
     * Client calls and unknown keys return false and leave the synced state unchanged; a matching
     * key restarts the action from the current game tick.
     */
    public boolean playAction(String action) {
        if (this.level().isClientSide()) {
            return false;
        }
        for (int id = 0; id < ACTION_KEYS.length; id++) {
            if (ACTION_KEYS[id].equals(action)) {
                this.entityData.set(ACTION_STARTED_AT, this.level().getGameTime());
                this.entityData.set(ACTION_INDEX, id);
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
     * Started at tick 100 and read at tick 122, the elapsed time is 22 × 50 = 1100 ms, which
     * reaches the 1100 ms length, so a once-only action reports -1 even though the synced index is
     * still 0.
     */
    public int actionIndex() {
        int index = this.entityData.get(ACTION_INDEX);
        if (index < 0 || index >= ACTION_KEYS.length) {
            return -1;
        }
        if (ACTION_ONCE[index] && this.actionTimeMillis(0.0f) >= ACTION_LENGTHS[index]) {
            return -1;
        }
        return index;
    }

    /**
     * Started at tick 100 and read at tick 103 with partialTick 0.5, this gives 3.5 × 50 = 175 ms;
     * the max clamps to zero if the stored start lies ahead of the current game time.
     */
    public long actionTimeMillis(float partialTick) {
        int index = this.entityData.get(ACTION_INDEX);
        if (index < 0 || index >= ACTION_KEYS.length) {
            return 0L;
        }
        // elapsed game ticks converted to milliseconds (50 ms per tick)
        long time =
                (long) (Math.max(0.0, this.level().getGameTime() - this.entityData.get(ACTION_STARTED_AT)
                        + partialTick) * 50.0);
        // Hold actions stop counting at their length, while the others keep growing.
        return ACTION_HOLD[index] ? Math.min(time, (long) ACTION_LENGTHS[index]) : time;
    }

    @Override
    public void tick() {
        // The old total is saved before super.tick so that interpolation spans exactly this tick's
        // movement.
        this.horizontalTravelOld = this.horizontalTravel;
        double lastX = this.getX();
        double lastY = this.getY();
        double lastZ = this.getZ();
        super.tick();
        double dx = this.getX() - lastX;
        double dy = this.getY() - lastY;
        double dz = this.getZ() - lastZ;
        this.horizontalTravelSpeed = this.locomotionDistance(dx, dy, dz);
        this.horizontalTravel += this.horizontalTravelSpeed;
    }

    /**
     * Vertical motion is ignored, so jumping or falling does not advance the walk cycle;
     * subclasses may override this.
     */
    protected double locomotionDistance(double dx, double dy, double dz) {
        return Math.sqrt(dx * dx + dz * dz);
    }

    /**
     * With an old total of 2.0, a new total of 2.5 and partialTick 0.4, the result is 2.2 × 4 =
     * 8.8.
     */
    public float horizontalTravelPosition(float partialTick) {
        return (float) ((this.horizontalTravelOld
                + (this.horizontalTravel - this.horizontalTravelOld) * partialTick)
                * WALK_POSITION_PER_BLOCK);
    }

    public float horizontalTravelSpeed() {
        return (float) (this.horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
    }

    /**
     * Empty, so the mob has no AI goals.
     */
    @Override
    protected void registerGoals() {
    }

    /**
     * Off-hand clicks pass, so one click is not handled twice. From -1 the next index is 0, and
     * with a single key (0 + 1) % 1 = 0, which restarts the same action.
     */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (ACTION_KEYS.length == 0 || hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        if (!this.level().isClientSide()) {
            if (player.isShiftKeyDown()) {
                this.stopAction();
            } else {
                int next = (this.entityData.get(ACTION_INDEX) + 1) % ACTION_KEYS.length;
                this.playAction(ACTION_KEYS[next]);
            }
        }
        return InteractionResult.SUCCESS_SERVER;
    }
}
