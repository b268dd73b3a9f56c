// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderers: the renderer providers by entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    /** A later registration for the same type replaces the earlier one. */
    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?, ?>> createEntityRenderers(EntityRendererProvider.Context context) {
        // A mutable HashMap here, where the game builds an immutable map.
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
        PROVIDERS.forEach((type, provider) -> {
            try {
                renderers.put(type, provider.create(context));
            } catch (RuntimeException | ExceptionInInitializerError e) {
                throw new IllegalArgumentException("Failed to create model for " + EntityType.getKey(type), e);
            }
        });
        return renderers;
    }
}
