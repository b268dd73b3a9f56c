// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphicsExtractor: records what a screen draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import org.jspecify.annotations.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** Each draw call is kept as a {@link Drawn}, in call order. */
public class GuiGraphicsExtractor {
    /**
     * kind is "fill", "blit", "text", "tooltip" or "item"; subject is the texture id, the text component or the item stack.
     * For a blit, u/v are the source corner in pixels; width/height are the drawn size.
     */
    public record Drawn(String kind, @Nullable Object subject, int x, int y, int width, int height, float u, float v, int color) {
    }

    private final List<Drawn> drawn = new ArrayList<>();

    public List<Drawn> drawn() { return Collections.unmodifiableList(drawn); }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        // Reversed corners record a negative width; the game swaps them.
        drawn.add(new Drawn("fill", null, x0, y0, x1 - x0, y1 - y0, 0.0F, 0.0F, color));
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth,
            int textureHeight, int color) {
        blit(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight, color);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int srcWidth,
            int srcHeight, int textureWidth, int textureHeight, int color) {
        // The source size is dropped, so scaled blits look unscaled.
        drawn.add(new Drawn("blit", texture, x, y, width, height, u, v, color));
    }

    /** As in the game, text whose ARGB colour has zero alpha is not drawn. */
    public void text(Font font, Component text, int x, int y, int color) {
        if (color >>> 24 == 0) return;
        drawn.add(new Drawn("text", text, x, y, 0, font.lineHeight, 0.0F, 0.0F, color));
    }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
        drawn.add(new Drawn("tooltip", text, x, y, 0, 0, 0.0F, 0.0F, -1));
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add(new Drawn("item", stack, x, y, 16, 16, 0.0F, 0.0F, -1));
    }
}
