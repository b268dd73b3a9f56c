// Stand-in for Minecraft's net.minecraft.world.level.levelgen.SurfaceRules, written from the mod's calls.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import org.jspecify.annotations.Nullable;

/**
 * Surface rules as plain records that can be read back, evaluated against a {@link Context} (the column's biome and how
 * deep the block lies under the floor / above the ceiling): {@code tryApply} gives the block state or null (no match).
 */
public final class SurfaceRules {
    public static final ConditionSource ON_FLOOR = stoneDepthCheck(0, false, CaveSurface.FLOOR);
    public static final ConditionSource UNDER_FLOOR = stoneDepthCheck(0, true, CaveSurface.FLOOR);

    private SurfaceRules() {}

    public static ConditionSource stoneDepthCheck(int offset, boolean addSurfaceDepth, CaveSurface surfaceType) {
        return new StoneDepthCheck(offset, addSurfaceDepth, 0, surfaceType);
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) { return new BiomeConditionSource(List.of(biomes)); }

    public static RuleSource ifTrue(ConditionSource ifTrue, RuleSource thenRun) { return new TestRuleSource(ifTrue, thenRun); }

    public static RuleSource sequence(RuleSource... rules) {
        if (rules.length == 0) throw new IllegalArgumentException("Need at least 1 rule for a sequence");
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource state(BlockState state) { return new BlockRuleSource(state); }

    /** The position being surfaced: its biome, its depth below the floor (1 = the floor block) and above the ceiling, and the column's surface depth. */
    public record Context(ResourceKey<Biome> biome, int stoneDepthAbove, int stoneDepthBelow, int surfaceDepth) {}

    public interface ConditionSource {
        boolean test(Context context);
    }

    public interface RuleSource {
        @Nullable BlockState tryApply(Context context);
    }

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, int secondaryDepthRange, CaveSurface surfaceType) implements ConditionSource {
        /**
         * Ignores secondaryDepthRange; vanilla adds a noise-scaled share of it to the allowed
         * depth when it is not 0.
         */
        @Override public boolean test(Context context) {
            int stoneDepth = surfaceType == CaveSurface.FLOOR ? context.stoneDepthAbove() : context.stoneDepthBelow();
            return stoneDepth <= 1 + offset + (addSurfaceDepth ? context.surfaceDepth() : 0);
        }
    }

    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {
        @Override public boolean test(Context context) { return biomes.contains(context.biome()); }
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
        @Override public @Nullable BlockState tryApply(Context context) { return ifTrue.test(context) ? thenRun.tryApply(context) : null; }
    }

    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
        @Override public @Nullable BlockState tryApply(Context context) {
            for (RuleSource rule : sequence) {
                BlockState state = rule.tryApply(context);
                if (state != null) return state;
            }
            return null;
        }
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
        @Override public BlockState tryApply(Context context) { return resultState; }
    }
}
