// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.EntityRenderState, written from the mod's calls.
package net.minecraft.client.renderer.entity.state;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.EntityType;

/** What an entity renderer read from its entity for one frame. */
public class EntityRenderState {
    public @Nullable EntityType<?> entityType;
    public double x;
    public double y;
    public double z;
    public float ageInTicks;
    public boolean isInvisible;
    public int lightCoords = 15728880;
}
