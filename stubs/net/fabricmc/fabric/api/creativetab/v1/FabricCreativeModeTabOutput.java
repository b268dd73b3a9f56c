// Stand-in for Fabric API's net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput, written from the mod's calls.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/** The output handed to CreativeModeTabEvents listeners: accepted stacks go into the tab's lists. */
public class FabricCreativeModeTabOutput implements CreativeModeTab.Output {
    private final List<ItemStack> displayStacks;
    private final List<ItemStack> searchTabStacks;

    public FabricCreativeModeTabOutput(CreativeModeTab.ItemDisplayParameters context, List<ItemStack> displayStacks,
            List<ItemStack> searchTabStacks) {
        this.displayStacks = displayStacks;
        this.searchTabStacks = searchTabStacks;
    }

    @Override
    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) displayStacks.add(stack);
        if (visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) searchTabStacks.add(stack);
    }
}
