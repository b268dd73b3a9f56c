// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BrewingStandBlockEntity, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Slots 0-2 bottles, 3 ingredient, 4 fuel (blaze powder, 20 brews each); a brew takes 400 ticks. */
public class BrewingStandBlockEntity extends BlockEntity implements Container {
    public static final int FUEL_USES = 20;
    public static final int BREW_TIME = 400;
    private static final int INGREDIENT_SLOT = 3;
    private static final int FUEL_SLOT = 4;
    private final NonNullList<ItemStack> items = NonNullList.withSize(5, ItemStack.EMPTY);
    private int brewTime;
    private int fuel;
    private Item ingredient;

    public BrewingStandBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.BREWING_STAND, pos, state); }

    public int getBrewTime() { return brewTime; }

    /** The stand's server tick: refuel, start a brew when brewable, count down, brew at zero, stop when the recipe goes away. */
    public static void serverTick(Level level, BlockPos pos, BlockState state, BrewingStandBlockEntity stand) {
        // Vanilla also sets the stand's HAS_BOTTLE block states from the bottle slots each tick;
        // this stub never changes the block state.
        ItemStack fuelStack = stand.items.get(FUEL_SLOT);
        if (stand.fuel <= 0 && fuelStack.is(Items.BLAZE_POWDER)) {
            stand.fuel = FUEL_USES;
            fuelStack.shrink(1);
            stand.setChanged();
        }
        boolean brewable = isBrewable(level.potionBrewing(), stand.items);
        ItemStack ingredientStack = stand.items.get(INGREDIENT_SLOT);
        if (stand.brewTime > 0) {
            stand.brewTime--;
            if (stand.brewTime == 0 && brewable) {
                doBrew(level, pos, stand.items);
            } else if (!brewable || !ingredientStack.is(stand.ingredient)) {
                stand.brewTime = 0;
            }
            stand.setChanged();
        } else if (brewable && stand.fuel > 0) {
            stand.fuel--;
            stand.brewTime = BREW_TIME;
            stand.ingredient = ingredientStack.getItem();
            stand.setChanged();
        }
    }

    private static boolean isBrewable(PotionBrewing potionBrewing, NonNullList<ItemStack> items) {
        ItemStack ingredient = items.get(INGREDIENT_SLOT);
        if (ingredient.isEmpty() || !potionBrewing.isIngredient(ingredient)) return false;
        for (int slot = 0; slot < 3; slot++) {
            ItemStack bottle = items.get(slot);
            if (!bottle.isEmpty() && potionBrewing.hasMix(bottle, ingredient)) return true;
        }
        return false;
    }

    /**
     * Unlike vanilla, a crafting remainder is discarded when some of the ingredient is left, where
     * vanilla drops it beside the stand, and no brew-finished level event is sent.
     */
    private static void doBrew(Level level, BlockPos pos, NonNullList<ItemStack> items) {
        PotionBrewing potionBrewing = level.potionBrewing();
        ItemStack ingredient = items.get(INGREDIENT_SLOT);
        for (int slot = 0; slot < 3; slot++) items.set(slot, potionBrewing.mix(ingredient, items.get(slot)));
        ingredient.shrink(1);
        ItemStack remainder = ingredient.getItem().getCraftingRemainder();
        if (ingredient.isEmpty() && !remainder.isEmpty()) ingredient = remainder;
        items.set(INGREDIENT_SLOT, ingredient);
    }

    /** Ingredient slot: brewing ingredients; fuel slot: blaze powder; bottle slots: an empty slot takes a potion or glass bottle. */
    @Override public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == INGREDIENT_SLOT) {
            PotionBrewing potionBrewing = getLevel() != null ? getLevel().potionBrewing() : PotionBrewing.EMPTY;
            return potionBrewing.isIngredient(stack);
        }
        if (slot == FUEL_SLOT) return stack.is(Items.BLAZE_POWDER);
        // Lingering potions are refused here, though vanilla bottle slots accept them.
        return (stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION) || stack.is(Items.GLASS_BOTTLE)) && getItem(slot).isEmpty();
    }

    @Override public int getContainerSize() { return items.size(); }
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public ItemStack removeItem(int slot, int amount) { return ContainerHelper.removeItem(items, slot, amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    /**
     * Always true here, while vanilla requires the player to be within reach of the stand and the
     * block entity not to be removed.
     */
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void clearContent() { items.clear(); }
}
