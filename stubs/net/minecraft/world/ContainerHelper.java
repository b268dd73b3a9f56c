// Stand-in for Minecraft's net.minecraft.world.ContainerHelper, written from the mod's calls.
package net.minecraft.world;

import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * Splits or empties a slot in a stack list; an out-of-range slot gives EMPTY.
 */
public class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && amount > 0
                ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
    }
}
