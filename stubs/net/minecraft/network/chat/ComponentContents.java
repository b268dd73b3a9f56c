// Stand-in for Minecraft's net.minecraft.network.chat.ComponentContents, written from the mod's calls.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** Plain text of this piece alone (vanilla visits the contents; here it is returned directly). */
    String text();
}
