// Stand-in for TerraBlender's terrablender.api.SurfaceRuleManager, written from the mod's calls.
package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;

/** Surface rules per category and mod namespace; a namespace's rules apply to biomes of that namespace. */
public final class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);

    private SurfaceRuleManager() {}

    public static void addSurfaceRules(RuleCategory category, String modId, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(modId, rules);
    }

    /** The rule the category's noise settings use: the biome namespace's registered rules first, then the default rules. */
    public static SurfaceRules.RuleSource getNamespacedRules(RuleCategory category, SurfaceRules.RuleSource defaultRules) {
        Map<String, SurfaceRules.RuleSource> byNamespace = Map.copyOf(RULES.getOrDefault(category, Map.of()));
        return context -> {
            SurfaceRules.RuleSource rules = byNamespace.get(context.biome().identifier().getNamespace());
            BlockState state = rules != null ? rules.tryApply(context) : null;
            return state != null ? state : defaultRules.tryApply(context);
        };
    }

    public enum RuleCategory {
        OVERWORLD,
        NETHER
    }
}
