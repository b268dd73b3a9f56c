/*
 * Runs the server-side spore cycle. tickSources emits spore item entities near each player, but
 * only on game ticks that are multiples of RELEASE_INTERVAL. release builds an item entity that
 * cannot be picked up and does not despawn, whose item records the pod colour. tickFallingSpores
 * turns each landed spore into a stage-1 pod on matching soil, or discards it. The spore item
 * links the two halves: sporeItemFor maps pod to item at release, while podFor and canPlantOn read
 * the item back on landing.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class TiberiumSporeGrowth {
    /**
     * Measured in game ticks; at the standard 20 ticks per second, 100 ticks is five seconds.
     */
    public static final int RELEASE_INTERVAL = 100;
    /**
     * Release chance for each randomly sampled source; rain raises it from 3% to 8%.
     */
    private static final float CLEAR_WEATHER_CHANCE = 0.03F;
    private static final float WET_WEATHER_CHANCE = 0.08F;

    private TiberiumSporeGrowth() {
    }

    /**
     * Runs two passes per player. The first scans 17x9x17 = 2601 positions and releases from spore
     * plants at 2.5% each. The second samples 12 random positions in a 33x17x33 box. A spore plant
     * can release in both passes, and players standing close together scan overlapping areas.
     */
    public static void tickSources(ServerLevel level, long gameTick) {
        // Example: gameTick 250 leaves 50 and returns, while 300 leaves 0 and runs.
        if (gameTick % RELEASE_INTERVAL != 0L) {
            return;
        }
        float chance = level.isRaining() ? WET_WEATHER_CHANCE : CLEAR_WEATHER_CHANCE;
        RandomSource random = level.getRandom();
        for (ServerPlayer player : level.players()) {
            BlockPos center = player.blockPosition();
            for (int x = -8; x <= 8; x++) {
                for (int y = -4; y <= 4; y++) {
                    for (int z = -8; z <= 8; z++) {
                        BlockPos plant = center.offset(x, y, z);
                        if (level.getBlockState(plant).is(GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT)
                            && random.nextFloat() < 0.025F) {
                            release(level, plant, GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_1);
                        }
                    }
                }
            }
            for (int i = 0; i < 12; i++) {
                // nextInt(33) - 16 gives -16..16 horizontally, and nextInt(17) - 8 gives -8..8
                // vertically.
                BlockPos source = center.offset(random.nextInt(33) - 16, random.nextInt(17) - 8, random.nextInt(33) - 16);
                BlockState state = level.getBlockState(source);
                boolean releaseSource = state.is(GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT)
                    || state.is(GreenTiberiumWastelands.GREEN_TIBERIUM_LEAVES)
                    || state.is(GreenTiberiumWastelands.BLUE_TIBERIUM_LEAVES)
                    || state.is(GreenTiberiumWastelands.RED_TIBERIUM_LEAVES);
                // Grass also counts as a source; podForSource maps it, like the spore plant, to
                // green.
                if ((releaseSource || state.is(GreenTiberiumWastelands.TIBERIUM_GRASS)) && random.nextFloat() < chance) {
                    release(level, source, podForSource(state));
                }
            }
        }
    }

    /**
     * Only blue and red leaves change the colour; every other source gives green.
     */
    private static Block podForSource(BlockState state) {
        if (state.is(GreenTiberiumWastelands.BLUE_TIBERIUM_LEAVES)) {
            return GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_1;
        }
        if (state.is(GreenTiberiumWastelands.RED_TIBERIUM_LEAVES)) {
            return GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_1;
        }
        return GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_1;
    }

    /**
     * Spawns nothing if entity creation returns null.
     */
    public static void release(ServerLevel level, BlockPos source, Block pod) {
        RandomSource random = level.getRandom();
        ItemEntity spore = GreenTiberiumWastelands.TIBERIUM_SPORE_ENTITY.create(level, EntitySpawnReason.EVENT);
        if (spore == null) {
            return;
        }
        // Spores drop from just below the source, or from the top of a spore plant
        double releaseY = source.getY() - 0.12;
        if (level.getBlockState(source).is(GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT)) {
            releaseY = source.getY() + 4.2;
        }
        // The horizontal jitter is (nextDouble - 0.5) * 0.65, so up to ±0.325 around the block
        // centre.
        spore.setPos(
            source.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.65,
            releaseY,
            source.getZ() + 0.5 + (random.nextDouble() - 0.5) * 0.65
        );
        spore.setItem(new ItemStack(sporeItemFor(pod)));
        // Slow drift: up to ±0.0175 blocks per tick sideways and 0.025 downward.
        spore.setDeltaMovement(
            (random.nextDouble() - 0.5) * 0.035,
            -0.025,
            (random.nextDouble() - 0.5) * 0.035
        );
        // The maximum pickup delay stops collection, and unlimited lifetime keeps the spore until
        // tickFallingSpores discards it.
        spore.setPickUpDelay(Integer.MAX_VALUE);
        spore.setUnlimitedLifetime();
        level.addFreshEntity(spore);
    }

    private static Item sporeItemFor(Block pod) {
        if (pod == GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_1) {
            return GreenTiberiumWastelands.BLUE_TIBERIUM_SPORE_VISUAL;
        }
        if (pod == GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_1) {
            return GreenTiberiumWastelands.RED_TIBERIUM_SPORE_VISUAL;
        }
        return GreenTiberiumWastelands.GREEN_TIBERIUM_SPORE_VISUAL;
    }

    /**
     * Walks every entity in the level on each call. Each spore it processes is discarded in every
     * branch, so it plants at most once.
     */
    public static void tickFallingSpores(ServerLevel level) {
        for (Entity entity : level.getAllEntities()) {
            if (!(entity instanceof ItemEntity spore) || spore.getType() != GreenTiberiumWastelands.TIBERIUM_SPORE_ENTITY
                || spore.tickCount <= 8 || !spore.onGround()) {
                continue;
            }
            BlockPos support = spore.getOnPos();
            BlockPos planting = support.above();
            // If the block under the spore is not growth soil, the code retries with the block the
            // spore occupies and the block below that.
            if (!GreenTiberiumWastelands.isTiberiumGrowthSoil(level.getBlockState(support))) {
                planting = spore.blockPosition();
                support = planting.below();
            }
            // A spore on soil of the wrong colour, or on no soil at all, is removed without
            // planting.
            if (!canPlantOn(level.getBlockState(support), spore.getItem().getItem())) {
                spore.discard();
                continue;
            }
            // Needs a replaceable spot that holds no pod of any colour or stage, so pods never
            // overwrite one another.
            if (!level.getBlockState(planting).canBeReplaced() || isPod(level.getBlockState(planting))) {
                spore.discard();
                continue;
            }
            Block pod = podFor(spore.getItem().getItem());
            level.setBlock(planting, pod.defaultBlockState(), 3);
            // Eight composter particles, centred 0.1 above the bottom of the planted block.
            level.sendParticles(
                ParticleTypes.COMPOSTER,
                planting.getX() + 0.5,
                planting.getY() + 0.1,
                planting.getZ() + 0.5,
                8,
                0.18,
                0.06,
                0.18,
                0.01
            );
            spore.discard();
        }
    }

    /**
     * Vein soil and vein dirt accept every colour. Otherwise the soil must match the spore: blue
     * on blue, red on red, and any other item on green. For example, a red spore on green soil
     * returns false.
     */
    static boolean canPlantOn(BlockState support, Item item) {
        if (!GreenTiberiumWastelands.isTiberiumGrowthSoil(support)) {
            return false;
        }
        if (support.is(GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL)
            || support.is(GreenTiberiumWastelands.VEIN_TIBERIUM_DIRT)) {
            return true;
        }
        if (item == GreenTiberiumWastelands.BLUE_TIBERIUM_SPORE_VISUAL) {
            return support.is(GreenTiberiumWastelands.BLUE_IRRADIATED_SOIL)
                || support.is(GreenTiberiumWastelands.BLUE_IRRADIATED_DIRT);
        }
        if (item == GreenTiberiumWastelands.RED_TIBERIUM_SPORE_VISUAL) {
            return support.is(GreenTiberiumWastelands.RED_IRRADIATED_SOIL)
                || support.is(GreenTiberiumWastelands.RED_IRRADIATED_DIRT);
        }
        return support.is(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL)
            || support.is(GreenTiberiumWastelands.GREEN_IRRADIATED_DIRT);
    }

    /**
     * The inverse of sporeItemFor; an unrecognised item yields green.
     */
    private static Block podFor(Item item) {
        if (item == GreenTiberiumWastelands.BLUE_TIBERIUM_SPORE_VISUAL) {
            return GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_1;
        }
        if (item == GreenTiberiumWastelands.RED_TIBERIUM_SPORE_VISUAL) {
            return GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_1;
        }
        return GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_1;
    }

    /**
     * Matches all nine pods: three colours at three stages.
     */
    private static boolean isPod(BlockState state) {
        return state.is(GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_1)
            || state.is(GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_2)
            || state.is(GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_3)
            || state.is(GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_1)
            || state.is(GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_2)
            || state.is(GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_3)
            || state.is(GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_1)
            || state.is(GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_2)
            || state.is(GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_3);
    }
}
