// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries, written from the mod's calls.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

/** The static registries; vanilla content is put in by the classes that declare it (Blocks, Items, ...) during Bootstrap. */
public final class BuiltInRegistries {
    /**
     * The game creates each of these through a helper that adds it to the root registry and
     * attaches a bootstrap. Here each is a bare registry, and only the registries the mod uses are
     * declared.
     */
    public static final DefaultedRegistry<Block> BLOCK = new DefaultedMappedRegistry<>("air", Registries.BLOCK);
    public static final DefaultedRegistry<Item> ITEM = new DefaultedMappedRegistry<>("air", Registries.ITEM);
    public static final DefaultedRegistry<Fluid> FLUID = new DefaultedMappedRegistry<>("empty", Registries.FLUID);
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = new DefaultedMappedRegistry<>("pig", Registries.ENTITY_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<Feature<?>> FEATURE = new MappedRegistry<>(Registries.FEATURE);
    public static final Registry<Attribute> ATTRIBUTE = new MappedRegistry<>(Registries.ATTRIBUTE);
    public static final Registry<MobEffect> MOB_EFFECT = new MappedRegistry<>(Registries.MOB_EFFECT);
    public static final Registry<Potion> POTION = new MappedRegistry<>(Registries.POTION);
    public static final Registry<SoundEvent> SOUND_EVENT = new MappedRegistry<>(Registries.SOUND_EVENT);
    public static final Registry<MenuType<?>> MENU = new MappedRegistry<>(Registries.MENU);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB);

    private BuiltInRegistries() {}
}
