// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer, written for the host's frame.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** One frame: the level pass, then the open screen's GUI; both are recorded, not drawn. */
public class GameRenderer {
    private final Minecraft minecraft;
    private GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void render(float partialTick) {
        minecraft.levelRenderer.renderLevel(partialTick);
        guiGraphics = new GuiGraphicsExtractor();
        if (minecraft.screen != null) minecraft.screen.extractRenderState(guiGraphics, 0, 0, partialTick);
    }

    /** What the level pass of the last frame submitted. */
    public SubmitNodeStorage getSubmitNodeStorage() { return minecraft.levelRenderer.getSubmitNodeStorage(); }

    /** What the open screen drew in the last frame. */
    public GuiGraphicsExtractor getGuiGraphics() { return guiGraphics; }
}
