// Stand-in for Minecraft's net.minecraft.world.food.FoodData, written from the mod's calls.
package net.minecraft.world.food;

/** A player's hunger: food level 0..20 and saturation up to the food level. */
public class FoodData {
    public static final int MAX_FOOD = 20;
    private int foodLevel = MAX_FOOD;
    private float saturationLevel = 5.0F;

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(MAX_FOOD, foodLevel + nutrition));
        saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturationLevel + saturation));
    }

    public void eat(FoodProperties food) { eat(food.nutrition(), food.saturation()); }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public boolean needsFood() { return foodLevel < MAX_FOOD; }
}
