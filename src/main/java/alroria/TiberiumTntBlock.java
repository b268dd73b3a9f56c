package alroria;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

/**
 * TNT that, once primed, keeps its own look on the primed entity and, shortly after the fuse runs
 * out (or when blown up by another explosion), spreads soil and pods over the ground in a circle
 * around where it stood.
 */
public final class TiberiumTntBlock extends TntBlock {
	private static final int BLOOM_RADIUS = 4;
	private static final int MAX_DEPTH = 7;
	/**
	 * Vanilla TNT fuse length in ticks; blooms are scheduled two ticks after it so the explosion
	 * has already cleared the ground.
	 */
	private static final int TNT_FUSE_TICKS = 80;

	/**
	 * Server-side schedule of ground-spread blooms, run after the primed TNT has gone off.
	 */
	private static final List<PendingBloom> PENDING_BLOOMS = new ArrayList<>();

	private final Block soil;
	private final Block pod;

	public TiberiumTntBlock(BlockBehaviour.Properties properties, Block soil, Block pod) {
		super(properties);
		this.soil = soil;
		this.pod = pod;
	}

	@Override
	public InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		InteractionResult result = super.useItemOn(itemStack, state, level, pos, player, hand, hit);
		// Only act when vanilla lit the TNT (the action was consumed) and only on the server,
		// where the primed entity and the schedule live.
		if (result.consumesAction() && level instanceof ServerLevel serverLevel) {
			applyTiberiumAppearance(level, pos, state);
			schedule(serverLevel, pos, TNT_FUSE_TICKS + 2);
		}

		return result;
	}

	@Override
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState previous, boolean movedByPiston) {
		// Read before super, because vanilla priming removes the block and the signal check
		// afterwards would no longer reflect why it fired.
		boolean signalled = level.hasNeighborSignal(pos);
		super.onPlace(state, level, pos, previous, movedByPiston);
		if (signalled && level instanceof ServerLevel serverLevel) {
			applyTiberiumAppearance(level, pos, state);
			schedule(serverLevel, pos, TNT_FUSE_TICKS + 2);
		}
	}

	@Override
	public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, Orientation orientation, boolean movedByPiston) {
		// Same ordering as onPlace: capture the redstone signal before super primes and removes
		// the block.
		boolean signalled = level.hasNeighborSignal(pos);
		super.neighborChanged(state, level, pos, neighbor, orientation, movedByPiston);
		if (signalled && level instanceof ServerLevel serverLevel) {
			applyTiberiumAppearance(level, pos, state);
			schedule(serverLevel, pos, TNT_FUSE_TICKS + 2);
		}
	}

	@Override
	public void wasExploded(ServerLevel level, BlockPos pos, Explosion explosion) {
		super.wasExploded(level, pos, explosion);
		// Chain reactions use the same fixed delay, since the primed entity spawned here has a
		// shorter random fuse than the fixed delay and has already gone off by then.
		applyTiberiumAppearance(level, pos, defaultBlockState());
		schedule(level, pos, TNT_FUSE_TICKS + 2);
	}

	private static void applyTiberiumAppearance(Level level, BlockPos pos, BlockState appearance) {
		// Searches a one-block margin around the position so the freshly spawned primed entity is
		// found even if it has already nudged out of the exact cell.
		for (PrimedTnt entity : level.getEntitiesOfClass(PrimedTnt.class, new AABB(pos).inflate(1.0))) {
			entity.setBlockState(appearance);
		}
	}

	private void schedule(ServerLevel level, BlockPos pos, int delay) {
		synchronized (PENDING_BLOOMS) {
			// Stored as an absolute server tick; immutable copy because the caller's position may
			// be mutable and reused.
			PENDING_BLOOMS.add(new PendingBloom(level, pos.immutable(), level.getServer().getTickCount() + delay, soil, pod));
		}
	}

	/**
	 * Runs each deferred bloom once its scheduled server tick is reached.
	 */
	public static void tickPendingBlooms(MinecraftServer server) {
		synchronized (PENDING_BLOOMS) {
			Iterator<PendingBloom> iterator = PENDING_BLOOMS.iterator();
			while (iterator.hasNext()) {
				PendingBloom pending = iterator.next();
				// Entries fire on the first tick at or past their time; removal through the
				// iterator keeps the loop valid while the list shrinks.
				if (server.getTickCount() >= pending.when()) {
					bloom(pending.level(), pending.pos(), pending.soil(), pending.pod());
					iterator.remove();
				}
			}
		}
	}

	private record PendingBloom(ServerLevel level, BlockPos pos, int when, Block soil, Block pod) {
	}

	/**
	 * For every column within the bloom radius, finds the top ground block near the center and, if
	 * there is air above it, turns it into soil with a pod on top.
	 */
	private static void bloom(ServerLevel level, BlockPos origin, Block soil, Block pod) {
		for (int dx = -BLOOM_RADIUS; dx <= BLOOM_RADIUS; dx++) {
			for (int dz = -BLOOM_RADIUS; dz <= BLOOM_RADIUS; dz++) {
				// Circular footprint: with radius 4 the corner (4,4) gives 32 > 16 and is skipped,
				// while (4,0) gives 16 and is kept.
				if ((dx * dx) + (dz * dz) > BLOOM_RADIUS * BLOOM_RADIUS) {
					continue;
				}
				// Walk down from four blocks above the center to the first solid, dry, breakable block.
				BlockPos groundPos = null;
				for (int y = origin.getY() + 4; y >= origin.getY() - MAX_DEPTH; y--) {
					BlockPos candidate = new BlockPos(origin.getX() + dx, y, origin.getZ() + dz);
					BlockState state = level.getBlockState(candidate);
					// Negative destroy speed marks unbreakable blocks such as bedrock, so those
					// are never turned into soil.
					if (!state.isAir() && state.getFluidState().isEmpty() && state.getDestroySpeed(level, candidate) >= 0) {
						groundPos = candidate;
						break;
					}
				}

				if (groundPos == null) {
					continue;
				}

				BlockPos podPos = groundPos.above();
				// A pod needs free air above the ground, otherwise the column is left untouched.
				if (!level.getBlockState(podPos).isAir()) {
					continue;
				}

				level.setBlock(groundPos, soil.defaultBlockState(), Block.UPDATE_ALL);
				level.setBlock(podPos, pod.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
	}
}
