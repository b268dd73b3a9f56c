// Stand-in for Minecraft's net.minecraft.world.item.equipment.Equippable, written from the mod's calls.
package net.minecraft.world.item.equipment;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record Equippable(EquipmentSlot slot, Optional<ResourceKey<EquipmentAsset>> assetId, boolean swappable) {
    public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

    /**
     * Right-click with the piece: one of it goes into the slot, one is taken from the hand (not in creative),
     * and what was worn goes to the now empty hand, else into the inventory (dropped when full).
     */
    public InteractionResult swapWithEquipmentSlot(ItemStack inHand, Player player) {
        ItemStack worn = player.getItemBySlot(slot);
        // Unlike vanilla, a worn piece with curse of binding is still swapped off.
        if (ItemStack.isSameItemSameComponents(inHand, worn)) return InteractionResult.FAIL;
        InteractionHand hand = player.getItemInHand(InteractionHand.MAIN_HAND) == inHand ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        ItemStack toEquip = inHand.copyWithCount(1);
        inHand.consume(1, player);
        player.setItemSlot(slot, toEquip);
        if (!worn.isEmpty()) {
            if (inHand.isEmpty()) player.setItemInHand(hand, worn);
            else if (!player.getInventory().add(worn)) player.drop(worn, false);
        }
        return InteractionResult.SUCCESS;
    }

    public static class Builder {
        private final EquipmentSlot slot;
        private Optional<ResourceKey<EquipmentAsset>> assetId = Optional.empty();
        private boolean swappable = true;

        Builder(EquipmentSlot slot) { this.slot = slot; }

        public Builder setAsset(ResourceKey<EquipmentAsset> assetId) { this.assetId = Optional.of(assetId); return this; }
        public Builder setSwappable(boolean swappable) { this.swappable = swappable; return this; }
        public Equippable build() { return new Equippable(slot, assetId, swappable); }
    }
}
