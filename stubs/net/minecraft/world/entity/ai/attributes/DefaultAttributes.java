// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import org.jspecify.annotations.Nullable;

/** Default attribute sets per entity type: the vanilla ones, plus those FabricDefaultAttributeRegistry registers. */
public class DefaultAttributes {
    /** Mutable: Fabric's FabricDefaultAttributeRegistry writes into this map (in the game through an accessor mixin). */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Only these four types get suppliers here; the game lists every living type.
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
        SUPPLIERS.put(EntityType.PIGLIN, Piglin.createAttributes().build());
        SUPPLIERS.put(EntityType.HOGLIN, Hoglin.createAttributes().build());
        SUPPLIERS.put(EntityType.ENDERMAN, EnderMan.createAttributes().build());
    }

    public static @Nullable AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }
}
