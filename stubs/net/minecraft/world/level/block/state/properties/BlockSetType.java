// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockSetType, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name, boolean canOpenByHand) {
    public static final BlockSetType OAK = new BlockSetType("oak", true);
}
