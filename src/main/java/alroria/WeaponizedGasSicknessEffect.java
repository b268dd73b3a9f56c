/*
 * A harmful effect that deals twice the configured hearts as damage whenever remaining duration is
 * a multiple of 20 ticks; 1.5 hearts gives 3 points per second. The amplifier is unused, and
 * returning true keeps the effect.
 */
package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public final class WeaponizedGasSicknessEffect extends MobEffect {
	private final float heartsPerEffectTick;

	public WeaponizedGasSicknessEffect(int color, float heartsPerEffectTick) {
		super(MobEffectCategory.HARMFUL, color);
		this.heartsPerEffectTick = heartsPerEffectTick;
	}

	@Override
	public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
		GreenTiberiumWastelands.hurtWithoutKnockback(level, entity, ChemSprayerItem.effectDamageSource(level, entity), 2.0F * this.heartsPerEffectTick);
		return true;
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return duration % 20 == 0;
	}
}
