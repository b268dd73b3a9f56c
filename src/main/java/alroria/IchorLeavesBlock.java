package alroria;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Softly glowing ichor leaves; they decay like vanilla leaves unless placed persistent. */
public final class IchorLeavesBlock extends LeavesBlock {
    /**
     * Rebuilt from the properties alone, so the zero particle chance set in the constructor is
     * kept.
     */
    public static final MapCodec<IchorLeavesBlock> CODEC = simpleCodec(IchorLeavesBlock::new);

    public IchorLeavesBlock(BlockBehaviour.Properties properties) {
        // A chance of 0 asks for no falling-leaf particles.
        super(0.0F, properties);
    }

    @Override
    public MapCodec<? extends LeavesBlock> codec() {
        return CODEC;
    }

    /**
     * Overridden empty as well, so no falling-leaf particles appear even with a nonzero chance.
     */
    @Override
    protected void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource random) {
        // Ichor leaves shed no falling-leaf particles.
    }
}
