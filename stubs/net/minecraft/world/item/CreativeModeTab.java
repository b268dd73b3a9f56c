// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab, written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Row row;
    private final int column;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = List.of();
    private List<ItemStack> displayItemsSearchTab = List.of();
    private ItemStack iconItemStack;

    CreativeModeTab(Row row, int column, Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.row = row;
        this.column = column;
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder(Row row, int column) { return new Builder(row, column); }

    public Component getDisplayName() { return displayName; }

    public ItemStack getIconItem() {
        if (iconItemStack == null) iconItemStack = iconGenerator.get();
        return iconItemStack;
    }

    /**
     * Runs the tab's displayItems generator (a stack added twice is rejected), then fires Fabric's
     * CreativeModeTabEvents.modifyOutputEvent for this tab's key, as Fabric API does after vanilla's generator.
     */
    public void buildContents(ItemDisplayParameters parameters) {
        ResourceKey<CreativeModeTab> key = BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(this)
                .orElseThrow(() -> new IllegalStateException("Unregistered creative tab: " + displayName.getString()));
        ItemDisplayBuilder builder = new ItemDisplayBuilder(this);
        displayItemsGenerator.accept(parameters, builder);
        List<ItemStack> display = new ArrayList<>(builder.tabContents);
        List<ItemStack> search = new ArrayList<>(builder.searchTabContents);
        CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(new FabricCreativeModeTabOutput(parameters, display, search));
        this.displayItems = display;
        this.displayItemsSearchTab = search;
    }

    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public boolean contains(ItemStack stack) {
        return displayItemsSearchTab.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack));
    }

    public enum Row { TOP, BOTTOM }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void accept(ItemLike item, TabVisibility visibility) { accept(new ItemStack(item), visibility); }
        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public static class Builder {
        private final Row row;
        private final int column;
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

        public Builder(Row row, int column) { this.row = row; this.column = column; }

        public Builder title(Component title) { this.displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.iconGenerator = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.displayItemsGenerator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(row, column, displayName, iconGenerator, displayItemsGenerator); }
    }

    /** Vanilla's collector: single stacks only, and the same item with the same components may not be added twice. */
    static class ItemDisplayBuilder implements Output {
        final List<ItemStack> tabContents = new ArrayList<>();
        final List<ItemStack> searchTabContents = new ArrayList<>();
        private final CreativeModeTab tab;

        ItemDisplayBuilder(CreativeModeTab tab) { this.tab = tab; }

        @Override public void accept(ItemStack stack, TabVisibility visibility) {
            if (stack.getCount() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            // The duplicate check covers both lists in this stub. Vanilla checks only the tab
            // list, so a stack first added SEARCH_TAB_ONLY and later added to the tab throws only
            // here.
            boolean present = tabContents.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack))
                    || searchTabContents.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack));
            if (present && visibility != TabVisibility.SEARCH_TAB_ONLY) {
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack.getHoverName().getString()
                        + " to a Creative Mode Tab: " + tab.getDisplayName().getString());
            }
            // Stacks are added whatever the feature flags. Vanilla skips items not enabled in the
            // builder's feature set. Its linked sets also drop a repeat added SEARCH_TAB_ONLY,
            // where these lists keep both copies.
            if (visibility != TabVisibility.SEARCH_TAB_ONLY) tabContents.add(stack);
            if (visibility != TabVisibility.PARENT_TAB_ONLY) searchTabContents.add(stack);
        }
    }
}
