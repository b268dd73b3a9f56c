// Stand-in for Minecraft's net.minecraft.server.Bootstrap, written from the mod's calls.
package net.minecraft.server;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluids;

/** Registers the vanilla content under its vanilla ids, before any mod code runs. */
public final class Bootstrap {
    private static volatile boolean isBootstrapped;

    private Bootstrap() {
    }

    /**
     * Unlike vanilla, this sets up no fire, composter, dispenser or cauldron behaviour and does
     * not redirect the standard streams.
     */
    public static void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // The content holders register their entries into BuiltInRegistries from their static initialisers,
        // in the order of vanilla's registry bootstrap.
        for (Class<?> holder : List.of(Attributes.class, SoundEvents.class, Fluids.class, MobEffects.class, Blocks.class,
                EntityType.class, Items.class, Potions.class, ParticleTypes.class, BlockEntityType.class, Feature.class,
                MenuType.class, DataComponents.class)) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        CreativeModeTabs.bootstrap(BuiltInRegistries.CREATIVE_MODE_TAB);
    }
}
