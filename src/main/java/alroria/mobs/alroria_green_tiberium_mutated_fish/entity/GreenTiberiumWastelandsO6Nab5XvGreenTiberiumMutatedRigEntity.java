/*
 * Swimming hostile fish that paths only through water, targets players, and drives an animation
 * clip through two synced fields, the clip index and the game tick it started. Clients derive
 * elapsed milliseconds from these, and one-shot clips report no action once their length passes.
 * Each tick also accumulates horizontal distance so the renderer can interpolate a walk cycle.
 * Landed attacks start the attack clip, and main-hand clicks cycle or stop clips.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish.entity;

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

public abstract class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigEntity extends WaterAnimal {
	private static final double MOVEMENT_SPEED = 0.25D;
	/**
	 * Scales blocks travelled into animation units, so moving 0.5 blocks adds 2.0 to the travel
	 * position.
	 */
	private static final double WALK_POSITION_PER_BLOCK = 4.0D;
	private static final EntityDataAccessor<Integer> ACTION_INDEX = SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigEntity.class,
			EntityDataSerializers.INT);
	private static final EntityDataAccessor<Long> ACTION_STARTED_AT = SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigEntity.class,
			EntityDataSerializers.LONG);
	/**
	 * Parallel arrays indexed by the synced action index; each needs one entry per key.
	 */
	private static final String[] ACTION_KEYS = {"primary_attack"};
	private static final float[] ACTION_LENGTHS = {1100.0f};
	private static final boolean[] ACTION_ONCE = {true};
	private static final boolean[] ACTION_HOLD = {false};
	/**
	 * Running horizontal distance in blocks, its value before the current tick, and the distance
	 * covered in the last tick.
	 */
	private double horizontalTravel;
	private double horizontalTravelOld;
	private double horizontalTravelSpeed;

	public GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigEntity(EntityType<? extends WaterAnimal> entityType, Level level) {
		super(entityType, level);
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.2f, 0.0f, false);
		this.lookControl = new SmoothSwimmingLookControl(this, 10);
		this.refreshDimensions();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20.0D).add(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED)
				.add(Attributes.FOLLOW_RANGE, 24.0D).add(Attributes.ATTACK_DAMAGE, 5.0D).add(Attributes.TEMPT_RANGE, 10.0D);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// -1 marks no running action; the start tick defaults to 0.
		builder.define(ACTION_INDEX, -1);
		builder.define(ACTION_STARTED_AT, 0L);
	}

	/**
	 * Only the server writes the synced fields, so client calls return false; replaying the
	 * running key restarts its clock because the start tick is overwritten.
	 */
	public boolean playAction(String key) {
		if (this.level().isClientSide()) {
			return false;
		}
		for (int i = 0; i < ACTION_KEYS.length; i++) {
			if (ACTION_KEYS[i].equals(key)) {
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
	 * Returns -1 for an out-of-range index or, for a one-shot clip, once 1100 ms have elapsed; the
	 * check uses partialTick 0.
	 */
	public int actionIndex() {
		int actionIndex = this.entityData.get(ACTION_INDEX);
		if (actionIndex < 0 || actionIndex >= ACTION_KEYS.length) {
			return -1;
		}
		// One-shot actions count as finished once their length has elapsed
		if (ACTION_ONCE[actionIndex] && this.actionTimeMillis(0.0f) >= ACTION_LENGTHS[actionIndex]) {
			return -1;
		}
		return actionIndex;
	}

	/**
	 * Example: started at tick 100, now tick 110, partialTick 0.5 gives 10.5 ticks, 525 ms. Hold
	 * clips clamp to their length, others keep growing, and negative gaps clamp to 0.
	 */
	public long actionTimeMillis(float partialTick) {
		int actionIndex = this.entityData.get(ACTION_INDEX);
		if (actionIndex < 0 || actionIndex >= ACTION_KEYS.length) {
			return 0L;
		}
		// Elapsed game ticks converted to milliseconds (50 ms per tick)
		long timeMillis = (long) (Math.max(0.0D, this.level().getGameTime() - this.entityData.get(ACTION_STARTED_AT) + partialTick) * 50.0D);
		return ACTION_HOLD[actionIndex] ? Math.min(timeMillis, (long) ACTION_LENGTHS[actionIndex]) : timeMillis;
	}

	@Override
	public void tick() {
		// Old travel is saved and position sampled before super.tick so the deltas cover exactly
		// this tick's movement.
		this.horizontalTravelOld = this.horizontalTravel;
		double oldX = this.getX();
		double oldY = this.getY();
		double oldZ = this.getZ();
		super.tick();
		double deltaX = this.getX() - oldX;
		double deltaY = this.getY() - oldY;
		double deltaZ = this.getZ() - oldZ;
		this.horizontalTravelSpeed = this.locomotionDistance(deltaX, deltaY, deltaZ);
		// Face the direction of horizontal movement
		if (deltaX * deltaX + deltaZ * deltaZ > 1.0E-8D) {
			float targetYRot = (float) Math.toDegrees(Math.atan2(-deltaX, deltaZ));
			this.setYBodyRot(targetYRot);
			this.setYHeadRot(targetYRot);
		}
		this.horizontalTravel += this.horizontalTravelSpeed;
	}

	/**
	 * Overridable hook for how far one tick counts toward travel; here vertical motion is ignored.
	 */
	protected double locomotionDistance(double deltaX, double deltaY, double deltaZ) {
		return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
	}

	/**
	 * Linear interpolation: old 2.0, new 3.0, partialTick 0.25 gives 2.25 blocks, returned as 9.0.
	 */
	public float horizontalTravelPosition(float partialTick) {
		double travel = this.horizontalTravelOld + (this.horizontalTravel - this.horizontalTravelOld) * partialTick;
		return (float) (travel * WALK_POSITION_PER_BLOCK);
	}

	public float horizontalTravelSpeed() {
		return (float) (this.horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity entity) {
		// The attack clip starts only when the hit actually lands.
		boolean hurt = super.doHurtTarget(level, entity);
		if (hurt) {
			this.playAction("primary_attack");
		}
		return hurt;
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		if (ACTION_KEYS.length == 0 || hand != InteractionHand.MAIN_HAND) {
			return InteractionResult.PASS;
		}
		if (!this.level().isClientSide()) {
			if (player.isShiftKeyDown()) {
				this.stopAction();
			} else {
				// Cycles from the raw synced index, so -1 becomes 0, and with one key every click
				// replays index 0.
				int nextIndex = (this.entityData.get(ACTION_INDEX) + 1) % ACTION_KEYS.length;
				this.playAction(ACTION_KEYS[nextIndex]);
			}
		}
		return InteractionResult.SUCCESS_SERVER;
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		return new WaterBoundPathNavigation(this, level);
	}

	@Override
	public void travel(Vec3 travelVector) {
		// In water, input is applied at 0.1 scale, the entity moves, then keeps 90% of its
		// velocity each tick as drag; out of water the default travel applies.
		if (this.isInWater()) {
			this.moveRelative(0.1f, travelVector);
			this.move(MoverType.SELF, this.getDeltaMovement());
			this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
		} else {
			super.travel(travelVector);
		}
	}
}
