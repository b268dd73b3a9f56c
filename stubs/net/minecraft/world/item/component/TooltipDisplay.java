// Stand-in for Minecraft's net.minecraft.world.item.component.TooltipDisplay, written from the mod's calls.
package net.minecraft.world.item.component;

public record TooltipDisplay(boolean hideTooltip) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}
