package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Crystal cluster, the last stage of a pod chain: it grows no further and stands on the same
 * growth soil as the pods.
 */
public final class TiberiumCrystalPlantBlock extends BushBlock {
    private final boolean ichorHazard;

    /**
     * Without the flag the cluster carries no ichor hazard.
     */
    public TiberiumCrystalPlantBlock(BlockBehaviour.Properties properties) {
        this(properties, false);
    }

    public TiberiumCrystalPlantBlock(BlockBehaviour.Properties properties, boolean ichorHazard) {
        super(properties);
        this.ichorHazard = ichorHazard;
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Fires when an entity stands on the block. entityInside covers entities inside it, so
        // both can apply in the same tick.
        super.stepOn(level, pos, state, entity);
        // The ichor cluster gives the same 120-tick sickness as the ichor pods, on the server and
        // only to living entities.
        if (ichorHazard && !level.isClientSide() && entity instanceof LivingEntity livingEntity) {
            GreenTiberiumWastelands.applyIchorSickness(livingEntity, 120);
        }
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
            InsideBlockEffectApplier effectApplier, boolean deepEffecter) {
        super.entityInside(state, level, pos, entity, effectApplier, deepEffecter);
        // Runs for every tick a living entity overlaps the block, each time with 120 ticks.
        if (ichorHazard && !level.isClientSide() && entity instanceof LivingEntity livingEntity) {
            GreenTiberiumWastelands.applyIchorSickness(livingEntity, 120);
        }
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // BushBlock also uses this for survival, so the cluster breaks once its soil is no longer
        // growth soil.
        return GreenTiberiumWastelands.isTiberiumGrowthSoil(state);
    }
}
