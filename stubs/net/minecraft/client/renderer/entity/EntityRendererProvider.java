// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /** What renderers are built with. The model set has no layer art here, so a baked layer is an empty root part. */
    class Context {
        public ModelPart bakeLayer(ModelLayerLocation layer) { return new ModelPart(List.of(), Map.of()); }
    }
}
