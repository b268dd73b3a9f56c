// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.ThrownItemRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class ThrownItemRenderState extends EntityRenderState {
    public ItemStack item = ItemStack.EMPTY;
}
