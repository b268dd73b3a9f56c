// Stand-in for Minecraft's net.minecraft.world.level.block.Block, written from the mod's calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jspecify.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_IMMEDIATE = 8;
    public static final int UPDATE_KNOWN_SHAPE = 16;
    public static final int UPDATE_SUPPRESS_DROPS = 32;
    public static final int UPDATE_MOVE_BY_PISTON = 64;
    public static final int UPDATE_ALL = 3;
    public static final int UPDATE_ALL_IMMEDIATE = 11;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;
    private @Nullable Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        if (properties.id() == null) throw new NullPointerException("Block id not set");
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create(BlockState::new);
        registerDefaultState(stateDefinition.any());
    }

    @Override protected MapCodec<? extends Block> codec() { return CODEC; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** Replaces a block whose shape update changed it: air means it is destroyed (with drops unless suppressed). */
    public static void updateOrDestroy(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
        if (newState == oldState) return;
        if (newState.isAir()) {
            if (!level.isClientSide()) level.destroyBlock(pos, (flags & UPDATE_SUPPRESS_DROPS) == 0, null, recursionLeft);
        } else {
            level.setBlock(pos, newState, flags & ~UPDATE_SUPPRESS_DROPS, recursionLeft);
        }
    }

    /** Drops: with no loot tables shipped, a block drops its own item (none for blocks without one; two-block blocks drop from the lower half only). */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity,
            @Nullable Entity entity, ItemStack tool) {
        if (state.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF) && state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER) return List.of();
        Item item = state.getBlock().asItem();
        return item == Items.AIR ? List.of() : List.of(new ItemStack(item));
    }
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        return getDrops(state, level, pos, blockEntity, null, ItemStack.EMPTY);
    }
    public static void dropResources(BlockState state, Level level, BlockPos pos) { dropResources(state, level, pos, null, null, ItemStack.EMPTY); }
    public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        if (level instanceof ServerLevel serverLevel) dropResources(state, serverLevel, pos, blockEntity, null, ItemStack.EMPTY);
    }
    public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            // Vanilla also calls state.spawnAfterBreak here for experience and other after-break
            // effects; this stub only spawns the item stacks.
            for (ItemStack stack : getDrops(state, serverLevel, pos, blockEntity, entity, tool)) popResource(level, pos, stack);
        }
    }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Unlike vanilla, this stub does not check the block-drops game rule and sets no default
        // pickup delay, and it spreads the drop between 0.25 and 0.75 inside the block on each
        // axis.
        if (level.isClientSide() || stack.isEmpty()) return;
        RandomSource r = level.getRandom();
        ItemEntity drop = new ItemEntity(level, pos.getX() + 0.25 + r.nextDouble() * 0.5, pos.getY() + 0.25 + r.nextDouble() * 0.5,
                pos.getZ() + 0.25 + r.nextDouble() * 0.5, stack);
        level.addFreshEntity(drop);
    }

    public Holder.Reference<Block> builtInRegistryHolder() {
        Holder<Block> holder = BuiltInRegistries.BLOCK.wrapAsHolder(this);
        if (holder instanceof Holder.Reference<Block> reference) return reference;
        throw new IllegalStateException("Block is not registered: " + properties.id());
    }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {}
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity by, ItemStack stack) {}
    /**
     * Vanilla spawns break particles, angers nearby piglins for guarded blocks and emits a
     * block-destroy game event; this stub returns the state unchanged.
     */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        // Vanilla also awards the block-mined stat and adds food exhaustion before dropping.
        dropResources(state, level, pos, blockEntity, player, tool);
    }
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {}
    public void wasExploded(ServerLevel level, BlockPos pos, Explosion explosion) {}
    public float getExplosionResistance() { return explosionResistance; }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    protected final void registerDefaultState(BlockState state) { this.defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }

    @Override public Item asItem() {
        if (item != null) return item;
        Item found = Item.byBlock(this);
        // Vanilla caches the first lookup even when it is air; here an air result is not cached,
        // so a later lookup can still find an item registered afterwards.
        if (found != Items.AIR) item = found;
        return found;
    }
    @Override protected Block asBlock() { return this; }

    @Override public String toString() { return "Block{" + (properties.id() == null ? "?" : properties.id().identifier()) + "}"; }
}
