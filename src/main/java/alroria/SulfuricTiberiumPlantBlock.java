/*
 * A bush block that can only sit on Sulfuric Tiberium infested netherrack. On random ticks it may
 * replace itself with a supplied next block while that soil is still below it. When contact is
 * enabled, it applies acidity to living entities and sets the others on fire unless they are
 * fire-immune or protected from acidity. entityInside feeds into stepOn, so standing on the plant
 * and standing in it follow the same rule.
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

/**
 * Sulfuric plant that grows into its next stage on infested netherrack and can burn entities stepping on or into it.
 */
public final class SulfuricTiberiumPlantBlock extends BushBlock {
	/**
	 * The block that replaces this one when it grows. It is read at growth time. A null supplier
	 * means the plant never grows.
	 */
	private final Supplier<Block> nextStage;
	private final boolean ignitesOnContact;

	public SulfuricTiberiumPlantBlock(Supplier<Block> nextStage, BlockBehaviour.Properties properties) {
		// Contact effects are on unless the three-argument constructor turns them off.
		this(nextStage, properties, true);
	}

	public SulfuricTiberiumPlantBlock(Supplier<Block> nextStage, BlockBehaviour.Properties properties, boolean ignitesOnContact) {
		super(properties);
		this.nextStage = nextStage;
		this.ignitesOnContact = ignitesOnContact;
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Each random tick has a 1-in-4 chance to grow, and only while infested netherrack is
		// directly below.
		if (this.nextStage != null
				&& random.nextInt(4) == 0
				&& level.getBlockState(pos.below()).is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK)) {
			// Flag 3 updates neighbours and sends the change to clients.
			level.setBlock(pos, this.nextStage.get().defaultBlockState(), 3);
		}
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return state.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK);
	}

	@Override
	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
		if (this.ignitesOnContact) {
			if (entity instanceof LivingEntity living) {
				GreenTiberiumWastelands.applyTiberiumAcidity(living);
			}
			// Acidity above is applied without this protection check. Fire is skipped for
			// fire-immune entities and for protected living entities. A non-living entity that is
			// not fire-immune still burns.
			if (!entity.fireImmune()
					&& !(entity instanceof LivingEntity living
					&& GreenTiberiumWastelands.isProtectedFromTiberiumAcidity(living))) {
				entity.igniteForSeconds(4.0F);
			}
		}
		// The base behaviour runs whether or not contact effects are enabled.
		super.stepOn(level, pos, state, entity);
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
			InsideBlockEffectApplier effectApplier, boolean deepEffecter) {
		super.entityInside(state, level, pos, entity, effectApplier, deepEffecter);
		// The plant has no collision, so an entity stands inside it: the contact rule runs here too.
		stepOn(level, pos, state, entity);
	}
}
