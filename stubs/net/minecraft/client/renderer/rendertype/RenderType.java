// Stand-in for Minecraft's net.minecraft.client.renderer.rendertype.RenderType, written from the mod's calls.
package net.minecraft.client.renderer.rendertype;

import java.util.Objects;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.Identifier;

/** A render type: its name and the texture it samples; nothing is set up on a GPU. */
public final class RenderType {
    private final String name;
    private final @Nullable Identifier texture;

    RenderType(String name, @Nullable Identifier texture) {
        this.name = name;
        this.texture = texture;
    }

    public String name() { return name; }
    public @Nullable Identifier texture() { return texture; }

    /**
     * Equal by name and texture; Minecraft's compare by identity.
     */
    @Override public boolean equals(Object o) {
        return o instanceof RenderType other && other.name.equals(name) && Objects.equals(other.texture, texture);
    }
    @Override public int hashCode() { return Objects.hash(name, texture); }
    @Override public String toString() { return name + "[" + texture + "]"; }
}
