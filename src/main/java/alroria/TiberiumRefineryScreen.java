/*
 * Draws the refinery's container screen from values read from the menu each frame (progress, total
 * time, water charges, slot 0's item), keeping no state of its own. A dark emblem fills from the
 * bottom in a tint chosen from the input item, a ten-step water tank shows a tooltip on hover, and
 * frames mark the machine and player slots. Backgrounds are filled first, then the inherited
 * container drawing runs, then the two titles go on top.
 */
package alroria;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class TiberiumRefineryScreen extends AbstractContainerScreen<TiberiumRefineryMenu> {
    private static final Identifier PROGRESS_TEXTURE = GreenTiberiumWastelands.id("textures/gui/portable_tiberium_refinery_progress.png");
    private static final int IMAGE_SIZE = 28;

    public TiberiumRefineryScreen(TiberiumRefineryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        graphics.fill(left, top, left + imageWidth, top + imageHeight, 0xFF3B3028);
        graphics.fill(left + 4, top + 4, left + imageWidth - 4, top + 80, 0xFF201B18);

        int emblemX = left + 76;
        int emblemY = top + 29;
        // The first pass draws the whole emblem with a dark tint as the empty background.
        graphics.blit(RenderPipelines.GUI_TEXTURED, PROGRESS_TEXTURE, emblemX, emblemY,
            0, 0, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE, 0xFF242421);
        // Scales elapsed time to 0..28 rows, adding partialTick so the fill moves between ticks; a
        // total time of zero skips the division and shows nothing. Example: progress 100 of 200
        // with partialTick 0.5 gives round(100.5 * 28 / 200) = 14.
        int progress = menu.totalTime() == 0 ? 0 : Math.max(0, Math.min(IMAGE_SIZE, Math.round(
            (menu.progress() + partialTick) * IMAGE_SIZE / menu.totalTime())));
        if (progress > 0) {
            int color = progressColor();
            // The second pass copies only the bottom progress rows of the texture to the same
            // screen rows, so the fill rises from the bottom; with 14 rows, sourceY is 14 and rows
            // 14..27 are drawn in the input's colour.
            int sourceY = IMAGE_SIZE - progress;
            graphics.blit(RenderPipelines.GUI_TEXTURED, PROGRESS_TEXTURE, emblemX, emblemY + sourceY,
                0, sourceY, IMAGE_SIZE, progress, IMAGE_SIZE, progress, IMAGE_SIZE, IMAGE_SIZE, color);
            // A one-pixel line moves three rows per progress tick and wraps inside the filled
            // height. It keeps the fill's RGB with alpha set to 0x66, and its bottom is clipped to
            // the emblem.
            int shimmerY = emblemY + sourceY + (int) (menu.progress() * 3L % Math.max(1, progress));
            graphics.fill(emblemX + 4, shimmerY, emblemX + IMAGE_SIZE - 4, Math.min(emblemY + IMAGE_SIZE, shimmerY + 1),
                (color & 0x00FFFFFF) | 0x66000000);
        }

        int tankX = left + 20;
        int tankTop = top + 21;
        int tankHeight = 60;
        graphics.fill(tankX, tankTop, tankX + 12, tankTop + tankHeight, 0xFF171412);
        graphics.fill(tankX + 2, tankTop + 2, tankX + 10, tankTop + tankHeight - 2, 0xFF493F37);
        // Ten charges fill the 56-pixel inner column and integer division floors, so 5 charges
        // give 28 pixels and 1 charge gives 5.
        int waterHeight = (tankHeight - 4) * menu.waterCharges() / 10;
        if (waterHeight > 0) {
            graphics.fill(tankX + 2, tankTop + tankHeight - 2 - waterHeight, tankX + 10, tankTop + tankHeight - 2, 0xFF3E9BFF);
        }
        // The hover test covers the whole tank, border included; the tooltip shows the current
        // charges out of 10.
        if (mouseX >= tankX && mouseX < tankX + 12 && mouseY >= tankTop && mouseY < tankTop + tankHeight) {
            graphics.setTooltipForNextFrame(font, Component.translatable(
                "gui.green-tiberium-wastelands-o6nab5xv.refinery.water_tank",
                menu.waterCharges(), 10), mouseX, mouseY);
        }

        // Frames are filled before the inherited drawing below, so anything it draws at these
        // spots appears over them.
        drawSlotFrame(graphics, left + 56, top + 17);
        drawSlotFrame(graphics, left + 56, top + 53);
        drawSlotFrame(graphics, left + 116, top + 35);
        // Three rows of nine at an 18-pixel pitch, then the hotbar row at top + 142.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                drawSlotFrame(graphics, left + 8 + column * 18, top + 84 + row * 18);
            }
        }
        for (int column = 0; column < 9; column++) {
            drawSlotFrame(graphics, left + 8 + column * 18, top + 142);
        }
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.text(font, title, left + 8, top + 6, 0xFFFFFFFF);
        graphics.text(font, playerInventoryTitle, left + 8, top + 72, 0xFFFFFFFF);
    }

    /**
     * Chooses the fill tint from the item in menu slot 0: gas pouches first, then shard-or-block
     * pairs, then the slurry. An empty slot or any other item falls through to the green default.
     */
    private int progressColor() {
        ItemStack input = menu.getSlot(0).getItem();
        if (input.is(GreenTiberiumWastelands.BLUE_TIBERIUM_GAS_POUCH)) {
            return 0xFF3E9BFF;
        }
        if (input.is(GreenTiberiumWastelands.RED_TIBERIUM_GAS_POUCH)) {
            return 0xFFFF3B4D;
        }
        if (input.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_GAS_POUCH)) {
            return 0xFFFFC43D;
        }
        if (input.is(GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHARD)
            || input.is(GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_BLOCK.asItem())) {
            return 0xFF3E9BFF;
        }
        if (input.is(GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHARD)
            || input.is(GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_BLOCK.asItem())) {
            return 0xFFFF3B4D;
        }
        if (input.is(GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_SHARD)
            || input.is(GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK.asItem())) {
            return 0xFFB65CFF;
        }
        if (input.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_SHARD)
            || input.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_BLOCK.asItem())) {
            return 0xFFFFC43D;
        }
        if (input.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) {
            return 0xFFB83CFF;
        }
        return 0xFF72FF7F;
    }

    /**
     * Draws a dark one-pixel border around a 16x16 face whose top-left corner is (x, y), covering
     * 18x18 in all.
     */
    private static void drawSlotFrame(GuiGraphicsExtractor graphics, int x, int y) {
        graphics.fill(x - 1, y - 1, x + 17, y + 17, 0xFF100E0C);
        graphics.fill(x, y, x + 16, y + 16, 0xFF62554A);
    }
}
