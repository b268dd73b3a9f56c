// Stand-in for Minecraft's net.minecraft.world.level.BlockAndTintGetter, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.level.lighting.LevelLightEngine;

public interface BlockAndTintGetter extends BlockGetter {
    LevelLightEngine getLightEngine();
}
