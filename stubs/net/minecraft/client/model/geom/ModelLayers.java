// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelLayers, written from the mod's calls and the vanilla renderers it reuses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
    private ModelLayers() {
    }

    public static final ModelLayerLocation AXOLOTL = register("axolotl");
    public static final ModelLayerLocation BEE = register("bee");
    public static final ModelLayerLocation BLAZE = register("blaze");
    public static final ModelLayerLocation COD = register("cod");
    public static final ModelLayerLocation ENDERMAN = register("enderman");
    public static final ModelLayerLocation GHAST = register("ghast");
    public static final ModelLayerLocation HOGLIN = register("hoglin");
    public static final ModelLayerLocation PIG = register("pig");
    public static final ModelLayerLocation PIGLIN = register("piglin");
    public static final ModelLayerLocation PIGLIN_ARMOR = register("piglin", "armor");
    public static final ModelLayerLocation PIGLIN_BABY = register("piglin_baby");
    public static final ModelLayerLocation PUFFERFISH_BIG = register("pufferfish_big");
    public static final ModelLayerLocation SPIDER = register("spider");
    public static final ModelLayerLocation WANDERING_TRADER = register("wandering_trader");
    public static final ModelLayerLocation WOLF = register("wolf");
    public static final ModelLayerLocation ZOMBIE = register("zombie");
    public static final ModelLayerLocation ZOMBIE_ARMOR = register("zombie", "armor");

    private static ModelLayerLocation register(String model) { return register(model, "main"); }

    /**
     * Unlike the game, which adds each location to a set of all layers and throws on a duplicate,
     * this stub keeps no such set and makes no check.
     */
    private static ModelLayerLocation register(String model, String layer) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
    }
}
