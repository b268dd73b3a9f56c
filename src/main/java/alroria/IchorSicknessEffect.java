/*
 * A harmful status effect that deals magic damage of 1 plus 0.5 per amplifier level, without
 * knockback, each time the remaining duration is a multiple of 40 ticks. Entities that count as
 * ichor-immune take no damage.
 */
package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public final class IchorSicknessEffect extends MobEffect {
    public IchorSicknessEffect() {
        super(MobEffectCategory.HARMFUL, 0x8DDCFF);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // Returning false for an immune entity ends the effect on that entity instead of damaging
        // it.
        if (GreenTiberiumWastelands.isIchorImmune(entity)) return false;
        GreenTiberiumWastelands.hurtWithoutKnockback(level, entity, level.damageSources().magic(), 1.0F + amplifier * 0.5F);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Duration counts down, so damage lands whenever the remaining ticks are a multiple of 40,
        // roughly every two seconds; for example at 160, 120 and 80.
        return duration % 40 == 0;
    }
}
