// Stand-in for Minecraft's net.minecraft.world.entity.item.PrimedTnt, written from the mod's calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.jspecify.annotations.Nullable;

/** Primed TNT: falls, counts its fuse down (80 ticks by default) and explodes (power 4) when it runs out. */
public class PrimedTnt extends Entity implements TraceableEntity {
    private static final int DEFAULT_FUSE = 80;
    private int fuse = DEFAULT_FUSE;
    private BlockState blockState = Blocks.TNT.defaultBlockState();
    private @Nullable LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        this(EntityType.TNT, level);
        setPos(x, y, z);
        double angle = level.getRandom().nextDouble() * Math.PI * 2.0;
        setDeltaMovement(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.owner = owner;
    }

    public int getFuse() { return fuse; }

    public void setFuse(int fuse) { this.fuse = fuse; }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState blockState) { this.blockState = blockState; }

    @Override
    public @Nullable LivingEntity getOwner() { return owner; }

    @Override
    protected double getDefaultGravity() { return 0.04; }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        applyGravity();
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(0.98));
        if (onGround()) setDeltaMovement(getDeltaMovement().multiply(0.7, -0.5, 0.7));
        if (--fuse <= 0) {
            discard();
            // The game raises the blast point by a sixteenth of the entity's height, not a flat
            // 0.0625, and reads its power from a field that defaults to 4; here both are fixed.
            if (!level().isClientSide()) level().explode(this, getX(), getY() + 0.0625, getZ(), 4.0F, Level.ExplosionInteraction.TNT);
        }
    }
}
