// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.ItemEntityRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class ItemEntityRenderState extends EntityRenderState {
    public ItemStack item = ItemStack.EMPTY;
}
