// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu, written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jspecify.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    /** What the client was last sent for each slot. */
    private final NonNullList<ItemStack> remoteSlots = NonNullList.create();
    private @Nullable ContainerSynchronizer synchronizer;
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        remoteSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Server side: sends every slot and data slot to the client now, and the changes on each broadcast. */
    public void setSynchronizer(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        // Only slots and data slots are sent here; vanilla's full send also includes the stack
        // held on the cursor, which this stub neither tracks nor sends on later broadcasts.
        sync(true);
    }

    /** Sends the slots and data slots that changed since they were last sent. */
    public void broadcastChanges() { sync(false); }

    private void sync(boolean all) {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack current = slots.get(i).getItem();
            if (all || !ItemStack.isSameItemSameComponents(current, remoteSlots.get(i)) || current.getCount() != remoteSlots.get(i).getCount()) {
                remoteSlots.set(i, current.copy());
                if (synchronizer != null) synchronizer.sendSlotChange(this, i, current.copy());
            }
        }
        for (int i = 0; i < dataSlots.size(); i++) {
            if ((dataSlots.get(i).checkAndClearUpdateFlag() || all) && synchronizer != null) synchronizer.sendDataChange(this, i, dataSlots.get(i).get());
        }
    }

    /** Client side: a slot or data-slot value the server sent. */
    public void setItem(int slot, ItemStack stack) { getSlot(slot).set(stack); }

    public void setData(int id, int value) { dataSlots.get(id).set(value); }

    /** Vanilla's shift-click helper: first merges into matching stacks, then fills the first empty slot that accepts it. */
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean backwards) {
        boolean moved = false;
        int i = backwards ? endIndex - 1 : startIndex;
        if (stack.isStackable()) {
            while (!stack.isEmpty() && (backwards ? i >= startIndex : i < endIndex)) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int total = target.getCount() + stack.getCount();
                    int max = slot.getMaxStackSize(target);
                    if (total <= max) {
                        stack.setCount(0);
                        target.setCount(total);
                        slot.setChanged();
                        moved = true;
                    } else if (target.getCount() < max) {
                        stack.shrink(max - target.getCount());
                        target.setCount(max);
                        slot.setChanged();
                        moved = true;
                    }
                }
                i += backwards ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            i = backwards ? endIndex - 1 : startIndex;
            while (backwards ? i >= startIndex : i < endIndex) {
                Slot slot = slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    int max = slot.getMaxStackSize(stack);
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                    slot.setChanged();
                    moved = true;
                    break;
                }
                i += backwards ? -1 : 1;
            }
        }
        return moved;
    }
}
