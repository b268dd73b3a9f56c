/*
 * Builds the refinery screen's slots and keeps its counters in sync. Given a refinery, the machine
 * slots use it directly and filter input through its canPlaceItem; the two-argument constructor
 * passes null, so a fresh three-slot SimpleContainer is used and every placement is allowed. Slots
 * 0 to 2 are the machine's, then 27 main-inventory slots and 9 hotbar slots; broadcastChanges
 * copies the refinery's counters into data slots that the getters read.
 */
package alroria;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public final class TiberiumRefineryMenu extends AbstractContainerMenu {
    private final TiberiumRefineryBlockEntity refinery;
    private final Container slotContainer;
    /**
     * Filled from the refinery in broadcastChanges; on a menu without a refinery they change only
     * through data-slot sync.
     */
    private final DataSlot progress = DataSlot.standalone();
    private final DataSlot totalTime = DataSlot.standalone();
    private final DataSlot waterCharges = DataSlot.standalone();

    public TiberiumRefineryMenu(int id, Inventory inventory) {
        this(id, inventory, null);
    }

    public TiberiumRefineryMenu(int id, Inventory inventory, @Nullable TiberiumRefineryBlockEntity refinery) {
        super(GreenTiberiumWastelands.PORTABLE_TIBERIUM_REFINERY_MENU, id);
        this.refinery = refinery;
        this.slotContainer = refinery == null ? new SimpleContainer(3) : refinery;
        addSlot(new RefinerySlot(slotContainer, TiberiumRefineryBlockEntity.TOP_SLOT, 56, 17, refinery));
        addSlot(new RefinerySlot(slotContainer, TiberiumRefineryBlockEntity.BOTTOM_SLOT, 56, 53, refinery));
        addSlot(new Slot(slotContainer, TiberiumRefineryBlockEntity.OUTPUT_SLOT, 116, 35));
        // Player slots 9 to 35 in three rows of nine, 18 pixels apart; e.g. row 1, column 2 is
        // inventory slot 20 at x 44, y 102.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar: player slots 0 to 8 along y 142.
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
        // Data slots are matched by registration order, so both sides must add them in this order.
        addDataSlot(progress);
        addDataSlot(totalTime);
        addDataSlot(waterCharges);
    }

    @Override
    public boolean stillValid(Player player) {
        return refinery == null || refinery.stillValid(player);
    }

    @Override
    public void broadcastChanges() {
        // Counters are refreshed just before the base class compares and sends changed values.
        if (refinery != null) {
            progress.set(refinery.progress());
            totalTime.set(refinery.totalTime());
            waterCharges.set(refinery.waterCharges());
        }
        super.broadcastChanges();
    }

    public int progress() {
        return progress.get();
    }

    public int totalTime() {
        return totalTime.get();
    }

    public int waterCharges() {
        return waterCharges.get();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        var empty = ItemStack.EMPTY;
        var slot = slots.get(index);
        if (!slot.hasItem()) {
            return empty;
        }
        var original = slot.getItem();
        var copy = original.copy();
        if (index == TiberiumRefineryBlockEntity.OUTPUT_SLOT) {
            if (!moveItemStackTo(original, 3, slots.size(), true)) {
                return empty;
            }
        } else if (index < 3) {
            if (!moveItemStackTo(original, 3, slots.size(), true)) {
                return empty;
            }
        } else if (!moveItemStackTo(original, TiberiumRefineryBlockEntity.TOP_SLOT, TiberiumRefineryBlockEntity.TOP_SLOT + 1, false)
                && !moveItemStackTo(original, TiberiumRefineryBlockEntity.BOTTOM_SLOT, TiberiumRefineryBlockEntity.BOTTOM_SLOT + 1, false)) {
            return empty;
        }
        // An emptied source slot is cleared through setByPlayer; a partial move leaves the rest
        // and only flags the slot changed.
        if (original.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return copy;
    }

    /**
     * Input slot that accepts only what the refinery's canPlaceItem allows, or anything when there
     * is no refinery.
     */
    private static final class RefinerySlot extends Slot {
        private final TiberiumRefineryBlockEntity refinery;

        RefinerySlot(Container container, int index, int x, int y, @Nullable TiberiumRefineryBlockEntity refinery) {
            super(container, index, x, y);
            this.refinery = refinery;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return refinery == null || refinery.canPlaceItem(getContainerSlot(), stack);
        }
    }
}
