/*
 * Base class for a water-bound animated mob. A server-side action index and start tick are synced
 * to clients, and actionTimeMillis turns them into elapsed milliseconds. Each tick also measures
 * horizontal travel, turns the body to face it, and builds a running distance that the renderer
 * interpolates for gait animation. Right-clicking cycles through actions and sneaking stops them.
 * Movement in water uses smooth swim controls and custom drag.
 */
package alroria.mobs.alroria_tiberium_floater.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.fish.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class GreenTiberiumWastelandsO6Nab5XvTiberiumRigEntity extends WaterAnimal {
	private static final double MOVEMENT_SPEED = 0.25;
	/**
	 * Scales blocks travelled into walk-cycle units, so 1 block of travel becomes 4.0 units.
	 */
	private static final double WALK_POSITION_PER_BLOCK = 4.0;
	/**
	 * Synced so clients can animate the same action the server chose. -1 means none.
	 */
	private static final EntityDataAccessor<Integer> ACTION_INDEX = SynchedEntityData.defineId(
			GreenTiberiumWastelandsO6Nab5XvTiberiumRigEntity.class,
			EntityDataSerializers.INT
	);
	/**
	 * Holds the game tick when the current action started, not milliseconds.
	 */
	private static final EntityDataAccessor<Long> ACTION_STARTED_AT = SynchedEntityData.defineId(
			GreenTiberiumWastelandsO6Nab5XvTiberiumRigEntity.class,
			EntityDataSerializers.LONG
	);

	/**
	 * These four arrays run in parallel by action index and must keep the same length. ONCE ends
	 * an action after its length, and HOLD clamps its time at that length.
	 */
	private static final String[] ACTION_KEYS = {
		"above_water_hover"
	};
	private static final float[] ACTION_LENGTHS = {
		1500.000F
	};
	private static final boolean[] ACTION_ONCE = {
		false
	};
	private static final boolean[] ACTION_HOLD = {
		false
	};
	/**
	 * horizontalTravel is the total horizontal distance in blocks. The Old value is the total from
	 * before the current tick and is used for interpolation.
	 */
	private double horizontalTravel;
	private double horizontalTravelOld;
	private double horizontalTravelSpeed;

	public GreenTiberiumWastelandsO6Nab5XvTiberiumRigEntity(EntityType<? extends WaterAnimal> entityType, Level level) {
		super(entityType, level);
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.0F, false);
		this.lookControl = new SmoothSwimmingLookControl(this, 10);
		refreshDimensions();
	}

	/**
	 * MOVEMENT_SPEED here is the same constant declared at the top of the class.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 20.0)
				.add(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED)
				.add(Attributes.FOLLOW_RANGE, 24.0)
				.add(Attributes.TEMPT_RANGE, 10.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// -1 at spawn means no action is active.
		builder.define(ACTION_INDEX, -1);
		builder.define(ACTION_STARTED_AT, 0L);
	}

	/**
	 * Only the server changes the action; on the client this returns false. An unknown key leaves
	 * the state untouched and also returns false.
	 */
	public boolean playAction(String action) {
		if (level().isClientSide()) return false;
		for (int i = 0; i < ACTION_KEYS.length; i++) {
			if (ACTION_KEYS[i].equals(action)) {
				// Restarting the same action re-stamps the start tick, so its time begins again
				// from 0.
				entityData.set(ACTION_STARTED_AT, level().getGameTime());
				entityData.set(ACTION_INDEX, i);
				return true;
			}
		}
		return false;
	}

	public void stopAction() {
		if (!level().isClientSide()) {
			entityData.set(ACTION_INDEX, -1);
		}
	}

	/**
	 * Returns -1 for an unset or out-of-range index, or for a ONCE action whose length has passed.
	 * For example, with a 1500 ms ONCE action, time 1600 gives -1.
	 */
	public int actionIndex() {
		int index = entityData.get(ACTION_INDEX);
		if (index < 0 || index >= ACTION_KEYS.length) return -1;
		if (ACTION_ONCE[index] && actionTimeMillis(0.0F) >= ACTION_LENGTHS[index]) return -1;
		return index;
	}

	public long actionTimeMillis(float partialTick) {
		int index = entityData.get(ACTION_INDEX);
		if (index < 0 || index >= ACTION_KEYS.length) return 0L;
		// Ticks since the start plus the partial tick, times 50 ms per tick, floored at 0. For
		// example, start 100, now 130 and partial 0.5 give 30.5 × 50 = 1525 ms.
		long elapsed = (long) (Math.max(0.0, level().getGameTime() - entityData.get(ACTION_STARTED_AT) + partialTick) * 50.0);
		// For a HOLD action, 1525 ms is clamped to the 1500 ms length. For any other action the
		// raw elapsed time is returned.
		return ACTION_HOLD[index] ? Math.min(elapsed, (long) ACTION_LENGTHS[index]) : elapsed;
	}

	@Override
	public void tick() {
		// The old total is saved before super.tick moves the entity, so the interpolation spans
		// exactly this tick's step.
		horizontalTravelOld = horizontalTravel;
		double startX = getX();
		double startY = getY();
		double startZ = getZ();
		super.tick();

		double deltaX = getX() - startX;
		double deltaY = getY() - startY;
		double deltaZ = getZ() - startZ;
		// The speed is this tick's distance in blocks per tick, measured from the actual position
		// change, so pushes and drift count too.
		horizontalTravelSpeed = locomotionDistance(deltaX, deltaY, deltaZ);

		// A squared threshold skips facing changes for near-zero motion, where atan2 would give a
		// noisy angle.
		if (deltaX * deltaX + deltaZ * deltaZ > 1.0E-8) {
			// Converts the motion direction to Minecraft yaw. Motion along +Z gives 0°, and motion
			// along -X gives 90°.
			float travelYaw = (float) Math.toDegrees(Math.atan2(-deltaX, deltaZ));
			setYBodyRot(travelYaw);
			setYHeadRot(travelYaw);
		}

		horizontalTravel += horizontalTravelSpeed;
	}

	/**
	 * Ignores vertical motion. Subclasses can override this to count it.
	 */
	protected double locomotionDistance(double deltaX, double deltaY, double deltaZ) {
		return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
	}

	public float horizontalTravelPosition(float partialTick) {
		// Linear blend between the last two totals. For example, old 2.0, new 2.5 and partial 0.5
		// give 2.25 blocks, which becomes 9.0 units.
		double interpolated = horizontalTravelOld + (horizontalTravel - horizontalTravelOld) * partialTick;
		return (float) (interpolated * WALK_POSITION_PER_BLOCK);
	}

	public float horizontalTravelSpeed() {
		return (float) (horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
	}

	/**
	 * No AI goals are registered, so the mob moves only from physics and outside forces.
	 */
	@Override
	protected void registerGoals() {
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		// Only the main hand is handled, so one click is not processed twice.
		if (ACTION_KEYS.length == 0 || hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
		if (!level().isClientSide()) {
			if (player.isShiftKeyDown()) {
				stopAction();
			} else {
				// With index -1 this gives 0. With a single action it always selects that action
				// again, which restarts its timer.
				int next = (entityData.get(ACTION_INDEX) + 1) % ACTION_KEYS.length;
				playAction(ACTION_KEYS[next]);
			}
		}
		// SUCCESS_SERVER is returned on both sides; only the server changes the action.
		return InteractionResult.SUCCESS_SERVER;
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		return new WaterBoundPathNavigation(this, level);
	}

	@Override
	public void travel(Vec3 movementInput) {
		if (isInWater()) {
			// In water, input is applied with a 0.1 factor, the entity moves, and velocity is then
			// kept at 90% as drag. Out of water the inherited movement is used.
			moveRelative(0.1F, movementInput);
			move(MoverType.SELF, getDeltaMovement());
			setDeltaMovement(getDeltaMovement().scale(0.9));
		} else {
			super.travel(movementInput);
		}
	}
}
