// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory, written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * 36 item slots (0–8 the hotbar, the selected one is the main hand), then armour feet..head (36–39) and the off hand (40),
 * which are the player's equipment.
 */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private static final EquipmentSlot[] EQUIPMENT_SLOTS = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};
    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    private int selected;

    public Inventory(Player player) { this.player = player; }

    public int getSelectedSlot() { return selected; }


    public ItemStack getSelectedItem() { return items.get(selected); }

    public List<ItemStack> getNonEquipmentItems() { return items; }

    @Override
    public int getContainerSize() { return INVENTORY_SIZE + EQUIPMENT_SLOTS.length; }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) return false;
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= getContainerSize()) return ItemStack.EMPTY;
        return slot < INVENTORY_SIZE ? items.get(slot) : player.getItemBySlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE]);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < 0 || slot >= getContainerSize()) return;
        if (slot < INVENTORY_SIZE) items.set(slot, stack);
        else player.setItemSlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE], stack);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack taken = stack.split(amount);
        if (stack.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    /**
     * Does nothing in this stub, while Minecraft's Inventory counts each change.
     */
    @Override
    public void setChanged() { }

    @Override
    public boolean stillValid(Player player) { return player == this.player; }

    @Override
    public void clearContent() { for (int i = 0; i < getContainerSize(); i++) setItem(i, ItemStack.EMPTY); }

    /** Merges into matching stacks (selected slot, off hand, then the rest), then fills empty slots; false if something is left over. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.isStackable()) {
            mergeInto(selected, stack);
            mergeInto(INVENTORY_SIZE + 4, stack);
            for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) mergeInto(i, stack);
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        if (!stack.isEmpty() && player.getAbilities().instabuild) stack.setCount(0);
        return stack.isEmpty();
    }

    private void mergeInto(int slot, ItemStack stack) {
        ItemStack existing = getItem(slot);
        if (stack.isEmpty() || existing.isEmpty() || !ItemStack.isSameItemSameComponents(existing, stack)) return;
        int room = Math.min(getMaxStackSize(existing), existing.getMaxStackSize()) - existing.getCount();
        if (room <= 0) return;
        int moved = Math.min(room, stack.getCount());
        existing.grow(moved);
        stack.shrink(moved);
    }

    public void replaceWith(Inventory other) {
        for (int i = 0; i < getContainerSize(); i++) setItem(i, other.getItem(i));
        this.selected = other.selected;
    }

    public void dropAll() {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if (!stack.isEmpty()) {
                setItem(i, ItemStack.EMPTY);
                // Player.drop(stack, true) throws forward along the look with the thrower named,
                // while Minecraft's dropAll scatters each stack randomly without a thrower.
                player.drop(stack, true);
            }
        }
    }
}
