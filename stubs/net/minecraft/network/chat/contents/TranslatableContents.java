// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents, written from the mod's calls.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String key;
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String getKey() { return key; }

    /**
     * The loaded text for the key (else the fallback, else the key) with %s and %1$s filled by the arguments in
     * order, a component by its own text; a text the game cannot fill (unknown conversion, missing argument, a
     * stray %) shows as it stands.
     */
    @Override public String text() {
        String format = Language.getInstance().getOrDefault(key, fallback != null ? fallback : key);
        StringBuilder out = new StringBuilder();
        Matcher matcher = FORMAT.matcher(format);
        int position = 0;
        int next = 0;
        while (matcher.find(position)) {
            String between = format.substring(position, matcher.start());
            if (between.indexOf('%') >= 0) return format;
            out.append(between);
            if (matcher.group(0).equals("%%")) {
                out.append('%');
            } else if (matcher.group(2).equals("s")) {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                if (index < 0 || index >= args.length) return format;
                out.append(args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]));
            } else {
                return format;
            }
            position = matcher.end();
        }
        String rest = format.substring(position);
        return rest.indexOf('%') >= 0 ? format : out.append(rest).toString();
    }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof TranslatableContents t && key.equals(t.key) && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args);
    }
    @Override public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
