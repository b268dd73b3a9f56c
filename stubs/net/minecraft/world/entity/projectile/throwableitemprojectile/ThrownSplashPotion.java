// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion, written from the mod's calls.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ThrownSplashPotion extends AbstractThrownPotion {
    public ThrownSplashPotion(EntityType<? extends ThrownSplashPotion> type, Level level) { super(type, level); }

    @Override
    protected Item getDefaultItem() { return Items.SPLASH_POTION; }
}
