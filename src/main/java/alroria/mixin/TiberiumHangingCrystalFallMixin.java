package alroria.mixin;

import alroria.TiberiumHangingCrystalBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the after-fall break hook of {@link FallingBlockEntity} when the
 * falling block is a {@link TiberiumHangingCrystalBlock}, so a fallen
 * hanging crystal is simply discarded on impact.
 */
@Mixin(value = FallingBlockEntity.class, remap = false)
public abstract class TiberiumHangingCrystalFallMixin {

    /**
     * Cancel {@code callOnBrokenAfterFall} for hanging Tiberium crystal
     * blocks.
     */
    @Inject(method = "callOnBrokenAfterFall", at = @At("HEAD"), cancellable = true, remap = false)
    private void greenTiberium$discardCrystalOnImpact(Block block, BlockPos pos, CallbackInfo ci) {
        // The check uses instanceof, so subclasses of the hanging crystal block are also skipped.
        if (block instanceof TiberiumHangingCrystalBlock) {
            ci.cancel();
        }
    }
}
