// Stand-in for Minecraft's net.minecraft.world.entity.item.FallingBlockEntity, written from the mod's calls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block falling as an entity. On landing it is placed where the spot is replaceable and the block survives there (then the
 * block's onLand); otherwise the entity goes, callOnBrokenAfterFall runs and the block drops as an item.
 */
public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.SAND.defaultBlockState();
    public int time;
    public boolean dropItem = true;
    private boolean cancelDrop;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.FALLING_BLOCK, level);
        this.blockState = state;
        setPos(x, y, z);
        setDeltaMovement(0.0, 0.0, 0.0);
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    /** Replaces the block by its fluid (or air) and adds the falling entity in its place. */
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        // The state is kept as given; Minecraft's clears WATERLOGGED first.
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
        level.setBlock(pos, state.getFluidState().createLegacyBlock(), Block.UPDATE_ALL);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState blockState) { this.blockState = blockState; }

    @Override
    protected double getDefaultGravity() { return 0.04; }

    @Override
    public void tick() {
        if (blockState.isAir()) {
            discard();
            return;
        }
        super.tick();
        if (isRemoved()) return;
        time++;
        applyGravity();
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(0.98));
        if (!(level() instanceof ServerLevel level)) return;
        BlockPos pos = blockPosition();
        if (!onGround()) {
            if (time > 600 || pos.getY() < level.getMinY()) {
                discard();
                if (dropItem) spawnAtLocation(level, new ItemStack(blockState.getBlock()));
            }
            return;
        }
        Block block = blockState.getBlock();
        BlockState there = level.getBlockState(pos);
        if (!cancelDrop && there.canBeReplaced() && blockState.canSurvive(level, pos)) {
            if (level.setBlock(pos, blockState, Block.UPDATE_ALL)) {
                discard();
                if (block instanceof Fallable fallable) fallable.onLand(level, pos, blockState, there, this);
                return;
            }
        }
        discard();
        callOnBrokenAfterFall(block, pos);
        // No entity-drops game rule check here, unlike Minecraft.
        if (!cancelDrop && dropItem) spawnAtLocation(level, new ItemStack(block));
    }

    /** Lets a Fallable block react to breaking on landing (the mod's mixin hooks here). */
    public void callOnBrokenAfterFall(Block block, BlockPos pos) {
        if (block instanceof Fallable fallable) fallable.onBrokenAfterFall(level(), pos, this);
    }
}
