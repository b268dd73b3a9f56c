// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionBrewing, written from the mod's calls.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Potion recipes: a potion in a bottle slot plus an ingredient gives another potion. */
public class PotionBrewing {
    public static final PotionBrewing EMPTY = new PotionBrewing(List.of());
    private final List<Mix> potionMixes;

    PotionBrewing(List<Mix> potionMixes) { this.potionMixes = potionMixes; }

    /** The vanilla recipes the stand-in knows: water + nether wart -> awkward. */
    public static PotionBrewing bootstrap(FeatureFlagSet enabledFeatures) {
        return new PotionBrewing(List.of(new Mix(Potions.WATER, Items.NETHER_WART, Potions.AWKWARD)));
    }

    public boolean isIngredient(ItemStack stack) { return potionMixes.stream().anyMatch(mix -> stack.is(mix.ingredient())); }

    public boolean isContainer(ItemStack stack) { return stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION); }

    public boolean hasMix(ItemStack input, ItemStack ingredient) {
        if (!isContainer(input)) return false;
        Optional<Holder<Potion>> potion = input.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).potion();
        return potion.isPresent() && potionMixes.stream().anyMatch(mix -> mix.from().value() == potion.get().value() && ingredient.is(mix.ingredient()));
    }

    /** The brewed result, or the input unchanged when no recipe applies. */
    public ItemStack mix(ItemStack ingredient, ItemStack input) {
        if (input.isEmpty()) return input;
        Optional<Holder<Potion>> potion = input.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).potion();
        if (potion.isEmpty()) return input;
        // Only potion recipes are checked, while vanilla also applies container recipes, such as
        // gunpowder turning a potion into a splash potion.
        for (Mix mix : potionMixes) {
            if (mix.from().value() == potion.get().value() && ingredient.is(mix.ingredient())) {
                ItemStack result = input.copy();
                result.set(DataComponents.POTION_CONTENTS, new PotionContents(mix.to()));
                return result;
            }
        }
        return input;
    }

    record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {}
}
