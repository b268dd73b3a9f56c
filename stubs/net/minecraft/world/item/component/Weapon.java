// Stand-in for Minecraft's net.minecraft.world.item.component.Weapon, written from the mod's calls.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack, float disableBlockingForSeconds) {
}
