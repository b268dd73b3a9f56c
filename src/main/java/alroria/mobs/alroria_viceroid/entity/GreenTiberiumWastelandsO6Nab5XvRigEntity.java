/*
 * Base mob that keeps a synced action slot, with an index and a start game time, and measures
 * horizontal travel each tick for animation. Server-side code starts or clears actions through
 * playAction, stopAction or a main-hand player interaction. Readers derive the live index and
 * elapsed milliseconds from the synced values and the current game time. tick accumulates
 * horizontal distance, which the travel getters interpolate and scale by 4 units per block.
 */
package alroria.mobs.alroria_viceroid.entity;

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

public abstract class GreenTiberiumWastelandsO6Nab5XvRigEntity extends PathfinderMob {
    private static final double MOVEMENT_SPEED = 0.25D;
    private static final double WALK_POSITION_PER_BLOCK = 4.0D;
    private static final EntityDataAccessor<Integer> ACTION_INDEX =
            SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvRigEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Long> ACTION_STARTED_AT =
            SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvRigEntity.class, EntityDataSerializers.LONG);
    /**
     * Parallel arrays indexed by action index: key name, length in milliseconds, whether the
     * action expires once its length has passed, and whether its elapsed time is clamped to the
     * length.
     */
    private static final String[] ACTION_KEYS = new String[]{"primary_attack"};
    private static final float[] ACTION_LENGTHS = new float[]{1500.0F};
    private static final boolean[] ACTION_ONCE = new boolean[]{true};
    private static final boolean[] ACTION_HOLD = new boolean[]{false};
    /**
     * Running total of horizontal blocks moved, together with its value one tick earlier and the
     * distance covered in the last tick.
     */
    private double horizontalTravel;
    private double horizontalTravelOld;
    private double horizontalTravelSpeed;

    public GreenTiberiumWastelandsO6Nab5XvRigEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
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
     * Only the server writes the synced slot, and it returns false on the client or for an unknown
     * key. The start time is stamped with the current game time, so replaying the same key
     * restarts its clock.
     */
    public boolean playAction(String action) {
        if (this.level().isClientSide()) return false;
        for (int i = 0; i < ACTION_KEYS.length; i++) {
            if (ACTION_KEYS[i].equals(action)) {
                this.entityData.set(ACTION_STARTED_AT, this.level().getGameTime());
                this.entityData.set(ACTION_INDEX, i);
                return true;
            }
        }
        return false;
    }

    public void stopAction() {
        // Sets the index to -1, which both readers treat as no action.
        if (!this.level().isClientSide()) this.entityData.set(ACTION_INDEX, -1);
    }

    public int actionIndex() {
        int index = this.entityData.get(ACTION_INDEX);
        if (index < 0 || index >= ACTION_KEYS.length) return -1;
        // Expired once-actions report -1 even though the synced index stays set. For example, a
        // start at tick 100 read at tick 130 gives 30 × 50 = 1500 ms, which is at least 1500, so
        // the result is -1.
        if (ACTION_ONCE[index] && this.actionTimeMillis(0.0F) >= ACTION_LENGTHS[index]) return -1;
        return index;
    }

    public long actionTimeMillis(float partialTick) {
        int index = this.entityData.get(ACTION_INDEX);
        if (index < 0 || index >= ACTION_KEYS.length) return 0L;
        // Elapsed game ticks converted to milliseconds (50 ms per tick).
        long elapsed = (long) (Math.max(0.0D, this.level().getGameTime() - this.entityData.get(ACTION_STARTED_AT) + partialTick) * 50.0D);
        // Hold actions stop counting at their length; other actions keep growing, which the once
        // check in actionIndex relies on.
        return ACTION_HOLD[index] ? Math.min(elapsed, (long) ACTION_LENGTHS[index]) : elapsed;
    }

    @Override
    public void tick() {
        // The old total and the position are captured before super.tick moves the entity, so the
        // deltas below measure exactly this tick's movement.
        this.horizontalTravelOld = this.horizontalTravel;
        double x = this.getX();
        double y = this.getY();
        double z = this.getZ();
        super.tick();
        double dx = this.getX() - x;
        double dy = this.getY() - y;
        double dz = this.getZ() - z;
        this.horizontalTravelSpeed = this.locomotionDistance(dx, dy, dz);
        this.horizontalTravel += this.horizontalTravelSpeed;
    }

    protected double locomotionDistance(double deltaX, double ignoredDeltaY, double deltaZ) {
        // The vertical delta is dropped, so falling or jumping in place does not advance the
        // travel total.
        return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
    }

    public float horizontalTravelPosition(float partialTick) {
        // Interpolates between the last two tick totals. For example, with an old total of 2.0, a
        // current total of 2.25 and a partialTick of 0.5, the position is 2.125 blocks, which
        // scales to 8.5.
        double position = this.horizontalTravelOld + (this.horizontalTravel - this.horizontalTravelOld) * partialTick;
        return (float) (position * WALK_POSITION_PER_BLOCK);
    }

    public float horizontalTravelSpeed() {
        // Last tick's distance scaled the same way; for example, 0.25 blocks in one tick gives
        // 1.0.
        return (float) (this.horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
    }

    @Override
    protected void registerGoals() {}

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Only main-hand interactions act, and off-hand clicks pass through.
        if (ACTION_KEYS.length == 0 || hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        if (!this.level().isClientSide()) {
            if (player.isShiftKeyDown()) this.stopAction();
            else this.playAction(ACTION_KEYS[(this.entityData.get(ACTION_INDEX) + 1) % ACTION_KEYS.length]);
        }
        return InteractionResult.SUCCESS_SERVER;
    }
}
