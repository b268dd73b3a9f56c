// Stand-in for Fabric API's net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper, written from the mod's calls.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    private static final List<KeyMapping> MODDED_KEY_MAPPINGS = new ArrayList<>();

    private KeyMappingHelper() {
    }

    /** Adds the mapping to the game's options (here: the list of modded mappings). */
    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        for (KeyMapping existing : MODDED_KEY_MAPPINGS) {
            // Fabric also refuses a repeated name; this stub does not.
            if (existing == keyMapping) throw new IllegalArgumentException("Attempted to register a key mapping twice: " + keyMapping.getName());
        }
        MODDED_KEY_MAPPINGS.add(keyMapping);
        return keyMapping;
    }
}
