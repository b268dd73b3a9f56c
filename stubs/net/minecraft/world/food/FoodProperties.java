// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties, written from the mod's calls.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    /** Eating feeds a player's food data. */
    public void onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (entity instanceof Player player) player.getFoodData().eat(this);
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        public Builder nutrition(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder saturationModifier(float modifier) { this.saturationModifier = modifier; return this; }

        /** Saturation is nutrition x modifier x 2, as in vanilla. */
        public FoodProperties build() { return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, canAlwaysEat); }
    }
}
