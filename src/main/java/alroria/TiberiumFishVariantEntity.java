/*
 * Fish entity that always reports the TROPICAL variant and reuses the parent class's water spawn
 * check.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public final class TiberiumFishVariantEntity extends GreenTiberiumInfectedFish {
    /**
     * Final and set to TROPICAL, so variant() always returns that value.
     */
    private final TiberiumFishVariant variant = TiberiumFishVariant.TROPICAL;

    public TiberiumFishVariantEntity(EntityType<? extends Axolotl> type, Level level) {
        super(type, level);
    }

    public TiberiumFishVariant variant() {
        return variant;
    }

    public static boolean canVariantSpawnInWater(EntityType<TiberiumFishVariantEntity> type, ServerLevelAccessor level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // The type argument is discarded and null is passed instead, so the result depends only on
        // the level, reason, position and random.
        return GreenTiberiumInfectedFish.canSpawnInWater(null, level, reason, pos, random);
    }
}
