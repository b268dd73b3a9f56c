package alroria.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stops armor models from rendering for entities that are invisible
 * to the viewing player.
 *
 * <p>This mixin cancels
 * {@link HumanoidArmorLayer#renderArmorPiece(PoseStack, SubmitNodeCollector, ItemStack, EquipmentSlot, int, HumanoidRenderState)}
 * when {@link HumanoidRenderState#isInvisibleToPlayer} is {@code true}.
 */
@Mixin(value = HumanoidArmorLayer.class, remap = false)
public abstract class InvisibleArmorLayerMixin {

    @Inject(method = "renderArmorPiece", at = @At("HEAD"), cancellable = true, remap = false)
    private void greenTiberium$hideArmorWhileInvisible(
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            ItemStack itemStack,
            EquipmentSlot slot,
            int lightCoords,
            HumanoidRenderState state,
            CallbackInfo ci
    ) {
        // Cancelling at HEAD skips the whole piece, and this hook runs once per armor slot, so
        // every piece is hidden.
        if (state.isInvisibleToPlayer) {
            ci.cancel();
        }
    }
}
