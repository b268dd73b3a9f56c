// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) { super(properties); }

    /** The entity type set by Item.Properties.spawnEgg, or null. */
    public static EntityType<?> getType(ItemStack stack) {
        TypedEntityData<EntityType<?>> data = stack.get(DataComponents.ENTITY_DATA);
        return data == null ? null : data.type();
    }

    /** Spawns the egg's entity on the clicked block (or inside it when it has no collision) and uses up one egg. */
    @Override public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResult.SUCCESS;
        ItemStack stack = context.getItemInHand();
        EntityType<?> type = getType(stack);
        if (type == null) return InteractionResult.PASS;
        BlockPos pos = context.getClickedPos();
        Direction face = context.getClickedFace();
        // Unlike vanilla, clicking a spawner does not set its entity type; it spawns here as on
        // any block.
        BlockState state = level.getBlockState(pos);
        BlockPos spawnPos = state.getCollisionShape(level, pos).isEmpty() ? pos : pos.relative(face);
        Entity entity = type.spawn(serverLevel, spawnPos, EntitySpawnReason.SPAWN_ITEM_USE);
        if (entity != null) stack.consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
