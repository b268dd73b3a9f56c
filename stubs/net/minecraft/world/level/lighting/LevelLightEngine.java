// Stand-in for Minecraft's net.minecraft.world.level.lighting.LevelLightEngine, written from the mod's calls (no light is computed; checks are counted).
package net.minecraft.world.level.lighting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    private final List<BlockPos> checkedBlocks = new ArrayList<>();

    public void checkBlock(BlockPos pos) { checkedBlocks.add(pos.immutable()); }

    /** Stand-in record of the positions whose light was asked to be re-checked. */
    public List<BlockPos> checkedBlocks() { return checkedBlocks; }
}
