/*
 * Water-bound mob that swims with smooth swimming controls, attacks the nearest player in melee,
 * and keeps a synced animation action plus a running horizontal travel distance for its renderer.
 * The server picks an action with playAction, which writes a start game time and an index into
 * synced entity data. Either side then reads actionIndex and actionTimeMillis, which turn that
 * pair into elapsed milliseconds at 50 ms per tick. Each tick measures how far the entity moved
 * during super.tick, turns its body and head to face that move, and adds the horizontal distance
 * to a total that horizontalTravelPosition interpolates.
 */
package alroria.mobs.alroria_blue_tiberium_mutated_fish.entity;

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

public abstract class GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigEntity extends WaterAnimal {
	private static final double MOVEMENT_SPEED = 0.25D;
	/**
	 * Scales blocks travelled into walk-cycle units: one block of horizontal travel adds 4.0 to
	 * horizontalTravelPosition and horizontalTravelSpeed.
	 */
	private static final double WALK_POSITION_PER_BLOCK = 4D;
	private static final EntityDataAccessor<Integer> ACTION_INDEX = SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Long> ACTION_STARTED_AT = SynchedEntityData.defineId(GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigEntity.class, EntityDataSerializers.LONG);
	/**
	 * Parallel tables indexed by action index: the key, the length in milliseconds, whether a
	 * finished action reads as none, and whether elapsed time is clamped to the length; all four
	 * must keep the same order and size.
	 */
	private static final String[] ACTION_KEYS = new String[]{"primary_attack"};
	private static final float[] ACTION_LENGTHS = new float[]{1200};
	private static final boolean[] ACTION_ONCE = new boolean[]{true};
	private static final boolean[] ACTION_HOLD = new boolean[]{false};
	private double horizontalTravel;
	private double horizontalTravelOld;
	private double horizontalTravelSpeed;

	public GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigEntity(EntityType<? extends WaterAnimal> type, Level level) {
		super(type, level);
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0, false);
		this.lookControl = new SmoothSwimmingLookControl(this, 10);
		this.refreshDimensions();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20D).add(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED).add(Attributes.FOLLOW_RANGE, 24D).add(Attributes.ATTACK_DAMAGE, 5D).add(Attributes.TEMPT_RANGE, 10D);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// -1 means no action; actionIndex and actionTimeMillis treat any out-of-range index the
		// same way.
		builder.define(ACTION_INDEX, -1);
		builder.define(ACTION_STARTED_AT, 0L);
	}

	public boolean playAction(String action) {
		if(this.level().isClientSide())
			return false;

		for(int index = 0; index < ACTION_KEYS.length; index++) {
			if(ACTION_KEYS[index].equals(action)) {
				// Replaying a key that is already running restarts it, since the start time is
				// overwritten.
				this.entityData.set(ACTION_STARTED_AT, this.level().getGameTime());
				this.entityData.set(ACTION_INDEX, index);
				return true;
			}
		}

		return false;
	}

	public void stopAction() {
		if(!this.level().isClientSide())
			this.entityData.set(ACTION_INDEX, -1);
	}

	public int actionIndex() {
		int index = this.entityData.get(ACTION_INDEX);

		if(index < 0 || index >= ACTION_KEYS.length)
			return -1;

		// A once-only action expires by time alone: with a 1200 ms length and a start 24 ticks
		// ago, elapsed is 24 × 50 = 1200, so it reads as -1 although the synced index is still 0.
		if(ACTION_ONCE[index] && this.actionTimeMillis(0F) >= ACTION_LENGTHS[index])
			return -1;

		return index;
	}

	public long actionTimeMillis(float partialTick) {
		int index = this.entityData.get(ACTION_INDEX);

		if(index < 0 || index >= ACTION_KEYS.length)
			return 0L;

		// Elapsed ticks plus the partial tick, floored at 0, times 50 ms; for example 10 ticks and
		// a partial tick of 0.5 give 525 ms.
		long timeMillis = (long)(Math.max(0D, this.level().getGameTime() - this.entityData.get(ACTION_STARTED_AT) + partialTick) * 50D);
		return ACTION_HOLD[index] ? Math.min(timeMillis, (long)ACTION_LENGTHS[index]) : timeMillis;
	}

	@Override
	public void tick() {
		// The old total is saved before this tick's travel is added so horizontalTravelPosition
		// can blend between the two.
		this.horizontalTravelOld = this.horizontalTravel;

		double startX = this.getX();
		double startY = this.getY();
		double startZ = this.getZ();

		super.tick();

		double deltaX = this.getX() - startX;
		double deltaY = this.getY() - startY;
		double deltaZ = this.getZ() - startZ;
		this.horizontalTravelSpeed = this.locomotionDistance(deltaX, deltaY, deltaZ);

		// Skips facing updates for near-zero horizontal moves (under 0.0001 blocks) so a still
		// fish keeps its heading; atan2(-dx, dz) follows the game's yaw convention, so moving
		// toward +Z gives 0 degrees and toward +X gives -90.
		if(deltaX * deltaX + deltaZ * deltaZ > 1E-8D) {
			float yaw = (float)Math.toDegrees(Math.atan2(-deltaX, deltaZ));
			this.setYBodyRot(yaw);
			this.setYHeadRot(yaw);
		}

		this.horizontalTravel += this.horizontalTravelSpeed;
	}

	/**
	 * Overridable hook; the default ignores vertical motion.
	 */
	protected double locomotionDistance(double deltaX, double deltaY, double deltaZ) {
		return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
	}

	public float horizontalTravelPosition(float partialTick) {
		return (float)((this.horizontalTravelOld + (this.horizontalTravel - this.horizontalTravelOld) * partialTick) * WALK_POSITION_PER_BLOCK);
	}

	public float horizontalTravelSpeed() {
		return (float)(this.horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity entity) {
		boolean hit = super.doHurtTarget(level, entity);

		// Only a hit that lands starts the attack animation.
		if(hit)
			this.playAction("primary_attack");

		return hit;
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		if(ACTION_KEYS.length == 0 || hand != InteractionHand.MAIN_HAND)
			return InteractionResult.PASS;

		if(!this.level().isClientSide()) {
			if(player.isShiftKeyDown()) {
				this.stopAction();
			} else {
				// Cycles to the next key; from no action (-1) this gives index 0, and with one key
				// it always replays key 0.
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
		if(this.isInWater()) {
			// In water, input is applied at a fixed 0.1 speed and velocity keeps 90% each tick as
			// drag; out of water the default travel applies.
			this.moveRelative(0.1F, movementInput);
			this.move(MoverType.SELF, this.getDeltaMovement());
			this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
		} else {
			super.travel(movementInput);
		}
	}
}
