// Stand-in for Minecraft's net.minecraft.client.gui.Font, written from the mod's calls.
package net.minecraft.client.gui;

/** The text renderer; text is recorded by the GUI extractor, never laid out. */
public class Font {
    public final int lineHeight = 9;
}
