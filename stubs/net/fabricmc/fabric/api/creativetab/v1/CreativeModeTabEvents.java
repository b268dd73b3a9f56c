// Stand-in for Fabric API's net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents, written from the mod's calls.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> TAB_EVENTS = new HashMap<>();

    private CreativeModeTabEvents() {
    }

    /** The event fired when the contents of the tab with this key are built (CreativeModeTab.buildContents). */
    public static synchronized Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> key) {
        return TAB_EVENTS.computeIfAbsent(key, k -> EventFactory.createArrayBacked(ModifyOutput.class,
                listeners -> output -> {
                    for (ModifyOutput listener : listeners) listener.modifyOutput(output);
                }));
    }

    @FunctionalInterface
    public interface ModifyOutput {
        void modifyOutput(FabricCreativeModeTabOutput output);
    }
}
