// Stand-in for Minecraft's net.minecraft.tags.ItemTags, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/** Members are bound where the vanilla items are made (Items). */
public final class ItemTags {
    public static final TagKey<Item> AXES = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("axes"));

    private ItemTags() {}
}
