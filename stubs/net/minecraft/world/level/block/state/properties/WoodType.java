// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.WoodType, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Only oak is registered here; vanilla registers every wood type.
 */
public record WoodType(String name, BlockSetType setType) {
    private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();
    public static final WoodType OAK = register(new WoodType("oak", BlockSetType.OAK));

    /** Private as in vanilla; the mod reaches it through a mixin @Invoker. */
    private static WoodType register(WoodType type) {
        TYPES.put(type.name(), type);
        return type;
    }

    public static Stream<WoodType> values() { return TYPES.values().stream(); }
}
