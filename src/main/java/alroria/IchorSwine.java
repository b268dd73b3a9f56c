/*
 * A pig variant whose spawn rule allows only the Scrin homeworld dimension and its homeworld
 * biome, with no fluid at the spawn spot and a sturdy ichor soil or ichor dirt block directly
 * below.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public final class IchorSwine extends Pig {
    public IchorSwine(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }

    /**
     * All five conditions must hold. They are checked in order and stop at the first failure, so
     * block lookups run only in the right dimension and biome. Type, reason and random are
     * ignored.
     */
    public static boolean canSpawnInForest(EntityType<IchorSwine> ignoredType,
                                           ServerLevelAccessor level,
                                           EntitySpawnReason ignoredReason,
                                           BlockPos pos,
                                           RandomSource ignoredRandom) {
        BlockPos ground = pos.below();
        return level.getLevel().dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD)
                && level.getBiome(pos).is(GreenTiberiumWastelands.SCRIN_HOMEWORLD_BIOME)
                && level.getFluidState(pos).isEmpty()
                && level.getBlockState(ground).isFaceSturdy(level, ground, Direction.UP)
                && (level.getBlockState(ground).is(GreenTiberiumWastelands.ICHOR_SOIL) || level.getBlockState(ground).is(GreenTiberiumWastelands.ICHOR_DIRT));
    }
}
