/*
 * An arrow item that creates a TiberiumArrow of its configured entity type. The item's effect and
 * damage take precedence over the defaults the arrow picks from its type.
 */
package alroria;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Arrow item that fires its matching Tiberium-tipped projectile.
 */
public final class TiberiumArrowItem extends ArrowItem {
	private final EntityType<? extends TiberiumArrow> entityType;
	/**
	 * Resolved each time an arrow is created. A null result lets the arrow fall back to its
	 * type-based effect.
	 */
	private final Supplier<MobEffect> effect;
	private final double damage;

	public TiberiumArrowItem(Item.Properties properties, EntityType<? extends TiberiumArrow> entityType,
	                         Supplier<MobEffect> effect, double damage) {
		super(properties);
		this.entityType = entityType;
		this.effect = effect;
		this.damage = damage;
	}

	@Override
	public AbstractArrow createArrow(Level level, ItemStack itemStack, LivingEntity owner, ItemStack firedFromWeapon) {
		TiberiumArrow arrow = new TiberiumArrow(this.entityType, level, this.effect.get());
		arrow.setOwner(owner);
		// Replaces the damage the arrow's constructor derived from its entity type.
		arrow.setBaseDamage(this.damage);
		// The pickup keeps the fired item's data, as a single item.
		arrow.setTiberiumPickup(itemStack.copyWithCount(1));
		return arrow;
	}
}
