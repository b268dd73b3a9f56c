package alroria.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents mobs from getting a player set as their target while that
 * player is invisible.
 *
 * <ul>
 *   <li>Selection ({@code setTarget}): the cancel injection on
 *       {@link Mob#setTarget(LivingEntity)} rejects a target that is a
 *       {@link Player} with {@link Player#isInvisible()} true.</li>
 *   <li>Per-tick drop: the HEAD inject on {@link Mob#tick()} drops any
 *       existing target that has since become invisible.</li>
 * </ul>
 *
 * <p>Non-player targets are unaffected by this mixin - both checks gate
 * on {@code target instanceof Player}.
 */
@Mixin(value = Mob.class, remap = false)
public abstract class MobTargetingMixin {

    /**
     * If a mob still has a player target that has become invisible,
     * drop it at the mob's next tick.
     */
    @Inject(method = "tick", at = @At("HEAD"), remap = false)
    private void greenTiberium$dropInvisiblePlayerTarget(CallbackInfo ci) {
        // The cast is needed because the mixin class is not itself a Mob at compile time.
        Mob self = (Mob) (Object) this;
        LivingEntity target = self.getTarget();
        if (target instanceof Player player && player.isInvisible()) {
            // This goes through setTarget, and null passes the reject hook, so the clear always
            // succeeds.
            self.setTarget(null);
        }
    }

    /**
     * Reject the {@code setTarget} call when the incoming target is a
     * {@link Player} with {@link Player#isInvisible()} true.
     *
     * <p>Non-player targets pass through unmodified.  Null targets also
     * pass through, so clearing a target still works.
     */
    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true, remap = false)
    private void greenTiberium$rejectInvisiblePlayerTarget(LivingEntity target, CallbackInfo ci) {
        // Cancelling leaves the previous target in place. The tick hook drops it later if it is
        // also an invisible player.
        if (target instanceof Player player && player.isInvisible()) {
            ci.cancel();
        }
    }
}
