// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDefinition, written from the mod's calls.
package net.minecraft.client.model.geom.builders;

import java.util.EnumSet;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.Direction;

/** One box of a part definition, baked into a {@link ModelPart.Cube} once the texture size is known. */
public final class CubeDefinition {
    private final int texU, texV;
    private final float x, y, z, width, height, depth;

    CubeDefinition(int texU, int texV, float x, float y, float z, float width, float height, float depth) {
        this.texU = texU;
        this.texV = texV;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    /**
     * No grow, mirror or face choice here, unlike vanilla.
     */
    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, x, y, z, width, height, depth, 0.0F, 0.0F, 0.0F, false, texWidth, texHeight,
                EnumSet.allOf(Direction.class));
    }
}
