// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerSynchronizer, written from the calls of the refinery menu's sync.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** Where a server menu sends its slot and data-slot changes: the player's client. */
public interface ContainerSynchronizer {
    void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);

    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
