// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext, written from the mod's calls.
package net.minecraft.commands;

import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;

/** The registries commands may refer to while they are built (here: the server's registries, all features on). */
public interface CommandBuildContext extends HolderLookup.Provider {
    static CommandBuildContext simple(HolderLookup.Provider provider, FeatureFlagSet enabledFeatures) {
        // enabledFeatures is ignored; Minecraft's hides entries of disabled features.
        return new CommandBuildContext() {
            @Override
            public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(
                    ResourceKey<? extends Registry<? extends T>> registryKey) {
                return provider.lookup(registryKey);
            }
        };
    }
}
