package alroria.mixin;

import alroria.GreenTiberiumWastelands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes vanilla's brewing stand recognise Liquid Tiberium Slurry as a
 * valid ingredient, and adds the Tiberium Cure recipe: any water bottle
 * brewed with one Slurry is converted directly to a Cure bottle (one
 * Slurry is consumed regardless of how many water bottles are present).
 *
 * <p>Three injections teach the stand to use it:
 *
 * <ol>
 *   <li>{@code canPlaceItem}: allow Slurry into the ingredient slot
 *       (index 3).</li>
 *   <li>{@code isBrewable} (static): report true when the ingredient is
 *       Slurry and at least one bottle slot (0-2) holds a vanilla water
 *       bottle.</li>
 *   <li>{@code doBrew}: when the ingredient is Slurry, convert every
 *       water bottle in slots 0-2 to a Tiberium Cure bottle and consume
 *       one Slurry item.</li>
 * </ol>
 */
@Mixin(value = BrewingStandBlockEntity.class, remap = false)
public abstract class BrewingStandMixin {

    /**
     * Allow Liquid Tiberium Slurry in the ingredient slot.
     */
    @Inject(method = "canPlaceItem", at = @At("RETURN"), cancellable = true, remap = false)
    private void greenTiberium$allowSlurryIngredient(int slot, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Runs after vanilla's own check, so this only widens what slot 3 accepts; any stack
        // vanilla already allows keeps its answer.
        if (slot == 3 && stack.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * If the ingredient is Liquid Tiberium Slurry and at least one
     * bottle slot holds a vanilla water bottle, return true so the brew
     * cycle starts.
     */
    @Inject(method = "isBrewable", at = @At("RETURN"), cancellable = true, remap = false)
    private static void greenTiberium$recognizeCureRecipe(
            PotionBrewing potionBrewing,
            NonNullList<ItemStack> items,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Only the Slurry case is touched; for every other ingredient vanilla's result stands.
        if (!items.get(3).is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) {
            return;
        }
        // Slots 0-2 are the bottle slots; one water bottle is enough to start the cycle.
        for (int bottle = 0; bottle < 3; bottle++) {
            if (isWaterBottle(items.get(bottle))) {
                cir.setReturnValue(true);
                return;
            }
        }
    }

    /**
     * Intercept {@code doBrew} for Liquid Slurry: convert every
     * water bottle in slots 0-2 to a Tiberium Cure bottle and consume
     * one ingredient.  The whole method is cancelled so vanilla's
     * standard recipe logic does not run.
     */
    @Inject(method = "doBrew", at = @At("HEAD"), cancellable = true, remap = false)
    private static void greenTiberium$brewCure(
            Level level,
            BlockPos pos,
            NonNullList<ItemStack> items,
            CallbackInfo ci
    ) {
        ItemStack ingredient = items.get(3);
        // Any other ingredient falls through to vanilla's doBrew untouched.
        if (!ingredient.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) {
            return;
        }

        boolean brewedAny = false;
        // Every water bottle is converted, so three bottles still cost a single Slurry; other
        // potions in the same slots stay as they are.
        for (int slot = 0; slot < 3; slot++) {
            if (isWaterBottle(items.get(slot))) {
                // A fresh stack replaces the bottle, so any components on the water bottle are
                // dropped.
                items.set(slot, new ItemStack(GreenTiberiumWastelands.TIBERIUM_CURE));
                brewedAny = true;
            }
        }

        // If no bottle was converted, nothing is consumed and vanilla's doBrew still runs.
        if (brewedAny) {
            ingredient.shrink(1);
            ci.cancel();
        }
    }

    /**
     * Returns {@code true} when {@code stack} is a plain vanilla water
     * bottle ({@link Items#POTION} holding {@link Potions#WATER}).
     *
     * @param stack the brewing slot's current potion item
     * @return {@code true} when {@code stack} is a vanilla water bottle
     */
    private static boolean isWaterBottle(ItemStack stack) {
        // A stack without potion contents gets the empty default, so the check returns false
        // rather than failing.
        PotionContents contents = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        return stack.is(Items.POTION) && contents.is(Potions.WATER);
    }
}
