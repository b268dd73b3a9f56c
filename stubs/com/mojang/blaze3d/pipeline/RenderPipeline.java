// Stand-in for Blaze3D's com.mojang.blaze3d.pipeline.RenderPipeline, written from the mod's calls.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

/** A named pipeline; nothing is compiled or drawn. */
public class RenderPipeline {
    private final Identifier location;

    public RenderPipeline(Identifier location) { this.location = location; }

    public Identifier getLocation() { return location; }

    @Override public String toString() { return location.toString(); }
}
