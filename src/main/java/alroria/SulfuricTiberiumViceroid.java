/*
 * A Viceroid variant that stores the game time of its latest attack start in synced entity data.
 * It also adds up the horizontal distance it walks each tick. Accessors turn these into animation
 * time in milliseconds, an action index, and a walk position interpolated by partial tick. It uses
 * a yellow gas colour and drops a gas pouch on death.
 */
package alroria;

import alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Sulfuric Viceroid, tracking its attack start time and walked distance for animation.
 */
public final class SulfuricTiberiumViceroid extends Viceroid {
	/**
	 * Synced so clients can time the attack animation. -1 means no attack has started.
	 */
	private static final EntityDataAccessor<Long> ATTACK_STARTED_AT =
			SynchedEntityData.defineId(SulfuricTiberiumViceroid.class, EntityDataSerializers.LONG);

	/**
	 * Each block walked advances the walk position by 4 units.
	 */
	private static final double WALK_POSITION_PER_BLOCK = 4.0D;

	private double horizontalTravel;
	private double horizontalTravelOld;
	private double horizontalTravelSpeed;

	public SulfuricTiberiumViceroid(EntityType<? extends Viceroid> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(ATTACK_STARTED_AT, -1L);
	}

	@Override
	protected void onAttackStarted() {
		// Written only on the server. The synced data carries the value to clients.
		if (!this.level().isClientSide()) {
			this.entityData.set(ATTACK_STARTED_AT, this.level().getGameTime());
		}
	}

	public int rigActionIndex(float partialTick) {
		// Returns 0 while the primary attack animation is still playing after a recorded start,
		// otherwise -1. With no start, the time is 0 and would pass the duration check, so the
		// start check is what yields -1.
		return this.actionTimeMillis(partialTick)
				< GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile.actionDurationMillis("primary_attack")
				&& this.entityData.get(ATTACK_STARTED_AT) >= 0L ? 0 : -1;
	}

	public long actionTimeMillis(float partialTick) {
		long startedAt = this.entityData.get(ATTACK_STARTED_AT);
		if (startedAt < 0L) {
			return 0L;
		}
		// Ticks become milliseconds at 50 ms per tick. For example, a start at 100 with the clock
		// at 103 and a partial tick of 0.5 gives 3.5 ticks, which is 175 ms. A start ahead of the
		// clock clamps to 0.
		return (long) (Math.max(0.0D, this.level().getGameTime() - startedAt + partialTick) * 50.0D);
	}

	public float horizontalTravelPosition(float partialTick) {
		// Interpolates between last tick's and this tick's travel, then scales it to walk units.
		return (float) ((this.horizontalTravelOld + (this.horizontalTravel - this.horizontalTravelOld) * partialTick)
				* WALK_POSITION_PER_BLOCK);
	}

	public float horizontalTravelSpeed() {
		return (float) (this.horizontalTravelSpeed * WALK_POSITION_PER_BLOCK);
	}

	@Override
	public void tick() {
		// The old value and position are saved before super.tick moves the entity, so the
		// difference is only this tick's movement. Vertical motion is ignored.
		this.horizontalTravelOld = this.horizontalTravel;
		double startX = this.getX();
		double startZ = this.getZ();
		super.tick();
		double dx = this.getX() - startX;
		double dz = this.getZ() - startZ;
		this.horizontalTravelSpeed = Math.sqrt(dx * dx + dz * dz);
		this.horizontalTravel += this.horizontalTravelSpeed;
	}

	@Override
	protected int gasParticleColor() {
		return 0xE3C52D;
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean hitByPlayer) {
		this.spawnAtLocation(level, new ItemStack(GreenTiberiumWastelands.SULFURIC_TIBERIUM_GAS_POUCH));
	}
}
