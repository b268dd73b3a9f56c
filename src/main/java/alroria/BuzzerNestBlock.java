/*
 * Two-block-tall nest block made of a LOWER and an UPPER half. The halves are kept together:
 * placement creates the upper half, and breaking or losing either half removes the other. The
 * lower half is the master for ichor. It alone spawns buzzers on random ticks, only in the Scrin
 * homeworld and only while fewer than four are nearby. collectNectar and the comparator output
 * both read the lower half's ICHOR_LEVEL, whichever half is clicked or probed. Harvesting a full
 * nest (level 5) gives one nectar and resets the level to 0.
 */
package alroria;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A two-block nest that spawns Scrin buzzers in the Scrin homeworld and yields ichor nectar when full. */
public final class BuzzerNestBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<BuzzerNestBlock> CODEC = simpleCodec(BuzzerNestBlock::new);
    /**
     * Cap on buzzers already inside SPAWN_RADIUS. At this count or above, random ticks spawn
     * nothing.
     */
    private static final int MAX_LOCAL_BUZZERS = 4;
    public static final int MAX_ICHOR_LEVEL = 5;
    /**
     * Ichor level runs from 0 to MAX_ICHOR_LEVEL. Nectar can only be collected at exactly the
     * maximum.
     */
    public static final IntegerProperty ICHOR_LEVEL = IntegerProperty.create("ichor", 0, MAX_ICHOR_LEVEL);
    /**
     * Offsets relative to the nest's block corner. Once moved to the nest position the box spans
     * 49 blocks on X and Z, from 8 blocks below to 25 above.
     */
    private static final AABB SPAWN_RADIUS = new AABB(-24.0, -8.0, -24.0, 25.0, 25.0, 25.0);
    private static final VoxelShape LOWER_SHAPE = Block.box(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);
    private static final VoxelShape UPPER_SHAPE = Block.box(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);

    public BuzzerNestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH)
                .setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER)
                .setValue(ICHOR_LEVEL, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, BlockStateProperties.DOUBLE_BLOCK_HALF, ICHOR_LEVEL);
    }

    @Override
    public MapCodec<? extends HorizontalDirectionalBlock> codec() { return CODEC; }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos upper = context.getClickedPos().above();
        // Returning null cancels placement when the block above is not free, so a lower half is
        // never placed without room for its upper half.
        if (!context.getLevel().getBlockState(upper).canBeReplaced(context)) return null;
        // The nest faces back toward the placing player.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER)
                .setValue(ICHOR_LEVEL, 0);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER
                ? LOWER_SHAPE : UPPER_SHAPE;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity by, ItemStack itemStack) {
        super.setPlacedBy(level, pos, state, by, itemStack);
        BlockPos upperPos = pos.above();
        // The upper half copies the placed state, including facing and ichor level, and changes
        // only the half property. It is only written if the space is still replaceable.
        if (state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER
                && level.getBlockState(upperPos).canBeReplaced()) {
            level.setBlock(upperPos, state.setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER),
                    Block.UPDATE_ALL);
        }
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // The partner half is one block up from the lower half and one block down from the upper
        // half.
        BlockPos otherPos = pos.relative(state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER
                ? Direction.UP : Direction.DOWN);
        BlockState otherState = level.getBlockState(otherPos);
        if (otherState.is(this)) {
            // Breaking the upper half in survival drops the lower half's loot explicitly, because
            // replacing a block with air through setBlock drops nothing.
            if (state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER
                    && !player.isCreative() && level instanceof ServerLevel serverLevel) {
                dropResources(otherState, serverLevel, otherPos, null, player, player.getMainHandItem());
            }
            // The partner is cleared before the parent runs its own break handling for this half.
            level.setBlock(otherPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
            Direction directionToNeighbour, BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
        BlockPos otherPos = pos.relative(state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER
                ? Direction.UP : Direction.DOWN);
        // When the partner half has disappeared, for example through an explosion or a piston,
        // this half turns into air too, so a lone half cannot remain.
        if (!level.getBlockState(otherPos).is(this)) return Blocks.AIR.defaultBlockState();
        return super.updateShape(state, level, ticks, pos, directionToNeighbour, neighbourPos, neighbourState, random);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only the lower half spawns, so a nest never rolls twice per pair of halves. About one
        // qualifying tick in four goes on to spawn.
        if (state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) != DoubleBlockHalf.LOWER
                || !level.dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD)
                || random.nextInt(4) != 0) return;
        AABB nearby = SPAWN_RADIUS.move(pos.getX(), pos.getY(), pos.getZ());
        // The count includes every buzzer in the box, not only those tied to this nest.
        if (level.getEntitiesOfClass(ScrinBuzzer.class, nearby).size() >= MAX_LOCAL_BUZZERS) return;

        // Up to eight random horizontal sides are tried. Each spawn spot is beside the nest one
        // block up, next to the upper half, and it and the block above it must be air. The first
        // spot that works spawns one buzzer and ends the tick.
        for (int attempt = 0; attempt < 8; attempt++) {
            Direction side = Direction.Plane.HORIZONTAL.getRandomDirection(random);
            BlockPos spawnPos = pos.offset(side.getStepX(), 1, side.getStepZ());
            if (!level.getBlockState(spawnPos).isAir() || !level.getBlockState(spawnPos.above()).isAir()) continue;
            ScrinBuzzer buzzer = GreenTiberiumWastelands.SCRIN_BUZZER.create(level,
                    EntitySpawnReason.SPAWNER);
            // If the entity type fails to create an instance, the tick gives up without trying the
            // other sides.
            if (buzzer == null) return;
            buzzer.snapTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5,
                    random.nextFloat() * 360.0F, 0.0F);
            // The buzzer is given this nest's lower-half position.
            buzzer.setNestPosition(pos);
            level.addFreshEntity(buzzer);
            return;
        }
    }

    /**
     * Handles a player harvesting nectar at clickedPos. Returns PASS unless the position belongs
     * to a full nest, so the caller can fall back to other handling.
     */
    public static InteractionResult collectNectar(Player player, Level level, BlockPos clickedPos) {
        BlockPos lowerPos = clickedPos;
        BlockState state = level.getBlockState(lowerPos);
        // A click on the upper half is redirected to the lower half below it, which owns the ichor
        // level.
        if (state.is(GreenTiberiumWastelands.BUZZER_NEST)
                && state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER) {
            lowerPos = clickedPos.below();
            state = level.getBlockState(lowerPos);
        }
        if (!state.is(GreenTiberiumWastelands.BUZZER_NEST)
                || state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) != DoubleBlockHalf.LOWER
                || state.getValue(ICHOR_LEVEL) < MAX_ICHOR_LEVEL) {
            return InteractionResult.PASS;
        }
        // On the client it reports success without changing anything; the server applies the
        // harvest.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        ItemStack nectar = new ItemStack(GreenTiberiumWastelands.ICHOR_NECTAR);
        // When the inventory has no room, the nectar drops as an item 0.8 blocks above the lower
        // half's base.
        if (!player.getInventory().add(nectar)) {
            ItemEntity drop = new ItemEntity(level, lowerPos.getX() + 0.5,
                    lowerPos.getY() + 0.8, lowerPos.getZ() + 0.5, nectar);
            level.addFreshEntity(drop);
        }
        // Only the lower half's level is reset, which is the one every reader of the level uses.
        level.setBlock(lowerPos, state.setValue(ICHOR_LEVEL, 0), Block.UPDATE_ALL);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) {
        // A comparator at the upper half reads the lower half's level. The level is multiplied by
        // 3 to fill the 0 to 15 signal range: ichor 5 gives 15 and ichor 2 gives 6. A non-nest
        // block below gives 0.
        if (state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER) {
            state = level.getBlockState(pos.below());
        }
        return state.is(this) ? state.getValue(ICHOR_LEVEL) * 3 : 0;
    }
}
