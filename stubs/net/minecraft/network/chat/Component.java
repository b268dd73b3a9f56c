// Stand-in for Minecraft's net.minecraft.network.chat.Component, written from the mod's calls.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    ComponentContents getContents();
    List<Component> getSiblings();

    /** The text as the game shows it: literals verbatim, translations by the loaded language (a key with no text as the key). */
    default String getString() {
        StringBuilder out = new StringBuilder(getContents().text());
        for (Component sibling : getSiblings()) out.append(sibling.getString());
        return out.toString();
    }

    default MutableComponent copy() { return MutableComponent.create(getContents()).withSiblings(getSiblings()); }

    static MutableComponent empty() { return literal(""); }
    static MutableComponent literal(String text) { return MutableComponent.create(new PlainTextContents.LiteralContents(text)); }
    static MutableComponent translatable(String key) { return MutableComponent.create(new TranslatableContents(key, null, new Object[0])); }
    static MutableComponent translatable(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, null, args)); }
}
