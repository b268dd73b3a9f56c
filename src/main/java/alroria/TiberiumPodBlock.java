/*
 * Defines a bush-like pod that turns into a supplied next block while it sits on Tiberium growth
 * soil, and that can optionally sicken living entities touching it. The next stage is read from
 * its Supplier only when growth happens, not at construction.
 */
package alroria;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TiberiumPodBlock extends BushBlock {
	private final Supplier<Block> nextStage;
	/**
	 * When true, both stepping on the block and being inside it apply ichor sickness; the
	 * two-argument constructor leaves it false.
	 */
	private final boolean ichorHazard;

	public TiberiumPodBlock(Supplier<Block> nextStage, BlockBehaviour.Properties properties) {
		this(nextStage, properties, false);
	}

	public TiberiumPodBlock(Supplier<Block> nextStage, BlockBehaviour.Properties properties, boolean ichorHazard) {
		super(properties);
		this.nextStage = nextStage;
		this.ichorHazard = ichorHazard;
	}

	@Override
	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
		super.stepOn(level, pos, state, entity);
		// Acts only on the server and only on living entities, passing 120 to the sickness helper.
		if (ichorHazard && !level.isClientSide() && entity instanceof LivingEntity livingEntity) {
			GreenTiberiumWastelands.applyIchorSickness(livingEntity, 120);
		}
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
			InsideBlockEffectApplier effectApplier, boolean deepEffecter) {
		super.entityInside(state, level, pos, entity, effectApplier, deepEffecter);
		if (ichorHazard && !level.isClientSide() && entity instanceof LivingEntity livingEntity) {
			GreenTiberiumWastelands.applyIchorSickness(livingEntity, 120);
		}
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Growth needs qualifying soil directly below and a win on a one-in-four roll per random
		// tick; flag 3 updates neighbours and sends the change to clients.
		if (isIrradiatedSoil(level.getBlockState(pos.below())) && random.nextInt(4) == 0) {
			level.setBlock(pos, nextStage.get().defaultBlockState(), 3);
		}
	}

	/**
	 * Placement uses the same soil test as growth, so any placed pod sits on soil where it can
	 * advance.
	 */
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return isIrradiatedSoil(state);
	}

	private static boolean isIrradiatedSoil(BlockState state) {
		return GreenTiberiumWastelands.isTiberiumGrowthSoil(state);
	}
}
