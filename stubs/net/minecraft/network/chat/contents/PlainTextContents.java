// Stand-in for Minecraft's net.minecraft.network.chat.contents.PlainTextContents, written from the mod's calls.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public interface PlainTextContents extends ComponentContents {
    record LiteralContents(String text) implements PlainTextContents {}
}
