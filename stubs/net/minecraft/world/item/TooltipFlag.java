// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag, written from the mod's calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
