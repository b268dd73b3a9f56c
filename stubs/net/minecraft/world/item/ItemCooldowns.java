// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns, written from the mod's calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Per-player cooldowns by cooldown group (the item's id); the owner calls tick() once a game tick. */
public class ItemCooldowns {
    private final Map<Identifier, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(ItemStack stack) { return endTicks.getOrDefault(getCooldownGroup(stack), 0) > tickCount; }

    /**
     * Ignores any use_cooldown component group, unlike vanilla.
     */
    public Identifier getCooldownGroup(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(stack.getItem()); }

    public void addCooldown(ItemStack stack, int ticks) { addCooldown(getCooldownGroup(stack), ticks); }

    public void addCooldown(Identifier group, int ticks) { endTicks.put(group, tickCount + ticks); }

    public void tick() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
