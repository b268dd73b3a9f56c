// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance, written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * One running effect, with its duration in ticks (-1 meaning infinite) and its level clamped to
 * 0–255.
 */
public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(Holder<MobEffect> effect) { this(effect, 0, 0); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = Math.max(0, Math.min(255, amplifier));
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }




    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }

    public boolean is(Holder<MobEffect> other) { return effect.value() == other.value(); }

    /** Takes over a stronger or longer instance of the same effect; true if anything changed. */
    public boolean update(MobEffectInstance other) {
        // Unlike the game's, no weaker but longer instance is kept hidden to resume later: a
        // stronger one replaces this outright, and a weaker but longer one is dropped.
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && isShorterDurationThan(other)) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !isInfiniteDuration() && (other.isInfiniteDuration() || duration < other.duration);
    }

    public void onEffectStarted(LivingEntity entity) { effect.value().onEffectStarted(entity, amplifier); }

    public void onEffectAdded(LivingEntity entity) { effect.value().onEffectAdded(entity, amplifier); }

    /** One server tick: applies the effect's tick when due, counts down; false once the effect is over. */
    public boolean tickServer(ServerLevel level, LivingEntity entity) {
        // When the duration runs out, the effect simply ends; the game would fall back to a hidden
        // weaker instance, which this stub never keeps.
        if (!isInfiniteDuration() && duration <= 0) return false;
        MobEffect value = effect.value();
        if (value.shouldApplyEffectTickThisTick(duration, amplifier) && !value.applyEffectTick(level, entity, amplifier)) {
            return false;
        }
        if (!isInfiniteDuration()) duration--;
        return isInfiniteDuration() || duration > 0;
    }

    @Override
    public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
