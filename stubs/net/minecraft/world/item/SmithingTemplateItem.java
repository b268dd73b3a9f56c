// Stand-in for Minecraft's net.minecraft.world.item.SmithingTemplateItem, written from the mod's calls.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.TooltipDisplay;

public class SmithingTemplateItem extends Item {
    private final Component appliesTo;
    private final Component ingredients;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Properties properties) {
        super(properties);
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
    }

    public static SmithingTemplateItem createNetheriteUpgradeTemplate(Properties properties) {
        return new SmithingTemplateItem(Component.translatable("item.minecraft.smithing_template.netherite_upgrade.applies_to"),
                Component.translatable("item.minecraft.smithing_template.netherite_upgrade.ingredients"), properties);
    }

    /**
     * Only the two description lines are added, while vanilla also adds the template's title and
     * both headings.
     */
    @Override public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        tooltip.accept(appliesTo);
        tooltip.accept(ingredients);
    }
}
