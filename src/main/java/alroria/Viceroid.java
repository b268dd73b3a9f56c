/*
 * Defines a hostile crawler that targets any living entity except tiberium lifeforms and closes to
 * within two blocks. In reach, after a 15-tick gap between sprays, it sprays gas that shows
 * particles, deals damage, may add a sickness effect and converts the target if the hit killed it.
 * The static convertVictim replaces a dying entity with a new Viceroid, or an Ender Viceroid for
 * some Endermen, at the same position and rotation. Whether it does so depends on the damage
 * source, entity tags, weapon sickness effects and a 5% roll.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class Viceroid extends Monster {
	/**
	 * Entity tag strings: convertVictim refuses non-gas conversions of entities carrying the sword
	 * or bow tag, and the gas attack clears the sword and crystal tags before striking.
	 */
	public static final String TIBERIUM_SWORD_MARKER = "green_tiberium_wastelands_sword_sickness";
	public static final String TIBERIUM_CRYSTAL_MARKER = "green_tiberium_wastelands_crystal_exposure";
	public static final String TIBERIUM_WEAPON_MARKER = "green_tiberium_wastelands_tiberium_weapon_hit";
	public static final String TIBERIUM_BOW_MARKER = "green_tiberium_wastelands_tiberium_bow_hit";
	/**
	 * Used as nextDouble() >= 0.05 to bail out, so a roll converts 5 times in 100.
	 */
	private static final double TIBERIUM_SICKNESS_MUTATION_CHANCE = 0.05D;
	/**
	 * Squared, so the reach is 2 blocks and distanceToSqr can be compared without a square root.
	 */
	private static final double ATTACK_RADIUS_SQR = 4.0D;
	private static final int ATTACK_COOLDOWN = 14;
	private static final double SKITTER_SPEED = 1.35D;

	/**
	 * Overridable dust colour for spawnGasAttackParticles.
	 */
	protected int gasParticleColor() {
		return 0x49DD55;
	}

	/**
	 * Overridable hook run before each gas attack's particles and damage; empty here.
	 */
	protected void onAttackStarted() {
	}

	public Viceroid(EntityType<? extends Monster> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	protected void registerGoals() {
		// Priority 2 outranks the stroll at 4, so while a target exists the mob chases rather than
		// wanders.
		this.goalSelector.addGoal(2, new GasMeleeGoal(this));
		this.goalSelector.addGoal(4, new RandomStrollGoal(this, SKITTER_SPEED, 18));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// Zeroing upward speed while grounded stops the mob from jumping or hopping; falling and
		// horizontal motion are untouched.
		if (this.onGround()) {
			Vec3 movement = this.getDeltaMovement();
			if (movement.y > 0.0D) {
				this.setDeltaMovement(movement.x, 0.0D, movement.z);
			}
		}
	}

	@Override
	public boolean canAttack(LivingEntity target) {
		if (GreenTiberiumWastelands.isTiberiumLifeform(target))
			return false;
		return super.canAttack(target);
	}

	/**
	 * Draws steps + 1 evenly spaced dust points, 2 particles each, from 55% of this mob's height
	 * to 45% of the target's. Steps is twice the distance, at least 4: at 3 blocks, steps = 6 and
	 * 7 points are sent.
	 */
	protected void spawnGasAttackParticles(ServerLevel level, LivingEntity target) {
		Vec3 start = this.position().add(0.0D, this.getBbHeight() * 0.55D, 0.0D);
		Vec3 end = target.position().add(0.0D, target.getBbHeight() * 0.45D, 0.0D);
		Vec3 delta = end.subtract(start);
		int steps = Math.max(4, (int) (delta.length() * 2.0D));
		DustParticleOptions gasParticle = new DustParticleOptions(this.gasParticleColor(), 1.2F);

		for (int i = 0; i <= steps; i++) {
			Vec3 pos = start.add(delta.scale(i / (double) steps));
			level.sendParticles(gasParticle, pos.x, pos.y, pos.z, 2, 0.09D, 0.08D, 0.09D, 0.012D);
		}
	}

	/**
	 * The spawn block and the one below must hold no fluid, and the block below needs a sturdy top
	 * face.
	 */
	public static boolean canSpawnOnLand(EntityType<? extends Viceroid> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
		return level.getFluidState(pos).isEmpty()
				&& level.getFluidState(pos.below()).isEmpty()
				&& level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
	}

	/**
	 * Accepts every spawn regardless of reason, leaving placement to canSpawnOnLand.
	 */
	public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason spawnReason) {
		return true;
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean killedByPlayer) {
		super.dropCustomDeathLoot(level, damageSource, killedByPlayer);
		this.spawnAtLocation(level, new ItemStack(GreenTiberiumWastelands.TIBERIUM_GAS_POUCH));
	}

	/**
	 * With a null source the death counts as neither gas nor crystal sickness, so non-gas guards
	 * apply and non-Endermen convert without a roll.
	 */
	public static void convertVictim(ServerLevel level, LivingEntity victim) {
		convertVictim(level, victim, null);
	}

	/**
	 * Viceroid gas skips the weapon-sickness, bow and sword guards and every chance roll. Players,
	 * removed entities, riders, ridden entities and tiberium lifeforms never convert.
	 */
	public static void convertVictim(ServerLevel level, LivingEntity victim, DamageSource damageSource) {
		boolean viceroidGas = isViceroidGas(damageSource);
		if (victim.isRemoved() || victim instanceof Player || victim.isPassenger() || !victim.getPassengers().isEmpty() || GreenTiberiumWastelands.isTiberiumLifeform(victim)
				|| (!viceroidGas && hasWeaponInducedSickness(victim)))
			return;
		if (!viceroidGas && victim.entityTags().contains(TIBERIUM_BOW_MARKER))
			return;

		boolean tiberiumCrystalSickness = isCrystalSickness(damageSource)
				|| (damageSource != null && damageSource.is(GreenTiberiumWastelands.GREEN_TIBERIUM_SICKNESS_DAMAGE))
				|| (damageSource != null && damageSource.is(GreenTiberiumWastelands.BLUE_TIBERIUM_SICKNESS_DAMAGE))
				|| (damageSource != null && damageSource.is(GreenTiberiumWastelands.RED_TIBERIUM_SICKNESS_DAMAGE));
		if (victim.entityTags().contains(TIBERIUM_SWORD_MARKER) && !viceroidGas)
			return;
		// Deaths credited to an Ender Viceroid never convert.
		if (damageSource != null && damageSource.getEntity() instanceof EnderViceroid)
			return;
		// Endermen other than EnderTiberiumEnderman always return from this branch: gas yields a
		// plain Viceroid, other sources an Ender Viceroid after a 5% roll.
		if (victim instanceof EnderMan && !(victim instanceof EnderTiberiumEnderman)) {
			if (!viceroidGas && level.getRandom().nextDouble() >= TIBERIUM_SICKNESS_MUTATION_CHANCE)
				return;
			EntityType<? extends Viceroid> viceroidType = viceroidGas ? GreenTiberiumWastelands.VICEROID : GreenTiberiumWastelands.ENDER_VICEROID;
			Viceroid viceroid = viceroidType.create(level, EntitySpawnReason.CONVERSION);
			if (viceroid != null) {
				// Position is copied before discard; if create returns null the victim stays.
				viceroid.snapTo(victim.getX(), victim.getY(), victim.getZ(), victim.getYRot(), victim.getXRot());
				victim.discard();
				level.addFreshEntity(viceroid);
			}
			return;
		}
		// Outside the Enderman branch only crystal-sickness deaths roll; other non-gas sources
		// that got this far always convert.
		if (!viceroidGas && tiberiumCrystalSickness && level.getRandom().nextDouble() >= TIBERIUM_SICKNESS_MUTATION_CHANCE)
			return;

		Viceroid viceroid = GreenTiberiumWastelands.VICEROID.create(level, EntitySpawnReason.CONVERSION);
		if (viceroid != null) {
			viceroid.snapTo(victim.getX(), victim.getY(), victim.getZ(), victim.getYRot(), victim.getXRot());
			victim.discard();
			level.addFreshEntity(viceroid);
		}
	}

	private static boolean isCrystalSickness(DamageSource damageSource) {
		return damageSource != null && (damageSource.is(GreenTiberiumWastelands.GREEN_TIBERIUM_SICKNESS_DAMAGE)
				|| damageSource.is(GreenTiberiumWastelands.BLUE_TIBERIUM_SICKNESS_DAMAGE)
				|| damageSource.is(GreenTiberiumWastelands.RED_TIBERIUM_SICKNESS_DAMAGE));
	}

	/**
	 * Any of the three weapon-induced sickness levels blocks non-gas conversion.
	 */
	private static boolean hasWeaponInducedSickness(LivingEntity victim) {
		return victim.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.WEAPON_INDUCED_TIBERIUM_SICKNESS))
				|| victim.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.WEAPON_INDUCED_TIBERIUM_SICKNESS_II))
				|| victim.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.WEAPON_INDUCED_TIBERIUM_SICKNESS_III));
	}

	private static boolean isViceroidGas(DamageSource damageSource) {
		return damageSource != null && damageSource.is(GreenTiberiumWastelands.VICEROID_GAS_SICKNESS_DAMAGE);
	}

	/**
	 * The instance is reused, so cooldown carries over between activations.
	 */
	private static final class GasMeleeGoal extends Goal {
		private final Viceroid viceroid;
		private int cooldown;

		private GasMeleeGoal(Viceroid viceroid) {
			this.viceroid = viceroid;
			// Claiming MOVE and LOOK holds off lower-priority goals such as the stroll.
			this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			return this.viceroid.getTarget() != null;
		}

		@Override
		public boolean canContinueToUse() {
			return this.canUse();
		}

		@Override
		public boolean requiresUpdateEveryTick() {
			return true;
		}

		@Override
		public void tick() {
			LivingEntity target = this.viceroid.getTarget();
			// An invalid target, such as a tiberium lifeform, is dropped so canUse fails.
			if (target == null || !this.viceroid.canAttack(target)) {
				this.viceroid.setTarget(null);
				return;
			}

			this.viceroid.getLookControl().setLookAt(target, 30.0F, 30.0F);
			// Outside reach the mob paths at speed 1.55 and the cooldown does not advance.
			if (this.viceroid.distanceToSqr(target) > ATTACK_RADIUS_SQR) {
				this.viceroid.getNavigation().moveTo(target, 1.55D);
				return;
			}

			this.viceroid.getNavigation().stop();
			// After an attack sets 14, the next one comes on the 15th in-range tick.
			if (this.cooldown > 0) {
				this.cooldown--;
				return;
			}

			if (this.viceroid.level() instanceof ServerLevel level) {
				this.viceroid.onAttackStarted();
				this.viceroid.spawnGasAttackParticles(level, target);
				DamageSource damageSource = level.damageSources().source(GreenTiberiumWastelands.VICEROID_GAS_SICKNESS_DAMAGE, this.viceroid);
				target.entityTags().remove(TIBERIUM_SWORD_MARKER);
				target.entityTags().remove(TIBERIUM_CRYSTAL_MARKER);
				// Captured before the hit, so only a death this hit caused leads to conversion.
				boolean targetWasDead = target.isDeadOrDying();
				boolean hit = GreenTiberiumWastelands.hurtWithoutKnockback(level, target, damageSource, 5.0F);
				if (hit && !target.isDeadOrDying() && !GreenTiberiumWastelands.hasTiberiumImmunity(target))
					target.addEffect(GreenTiberiumWastelands.newViceroidGasSickness(this.viceroid), this.viceroid);
				// Passing the gas source sends convertVictim down its gas-only route.
				if (hit && !targetWasDead && target.isDeadOrDying())
					convertVictim(level, target, damageSource);
			}
			this.cooldown = ATTACK_COOLDOWN;
		}
	}
}
