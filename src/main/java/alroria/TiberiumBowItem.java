/*
 * Defines a bow that accepts only one configured arrow item as ammunition and, on release, fires
 * an arrow built from that item. releaseUsing finds the ammunition stack and turns the draw time
 * into power. On the server it hands off to the nested factory, which spawns and aims the arrow.
 * The bow then uses up one arrow outside creative mode and loses one point of durability.
 */
package alroria;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class TiberiumBowItem extends BowItem {
    /**
     * The one item accepted as ammunition. It also builds the arrow and is the free arrow given in
     * creative mode.
     */
    private final Item arrowItem;

    public TiberiumBowItem(Properties properties, Item arrowItem) {
        super(properties);
        this.arrowItem = arrowItem;
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        // Matches only stacks of arrowItem, so other arrow types do not count as ammunition for
        // this bow.
        return stack -> stack.is(this.arrowItem);
    }

    @Override
    public boolean releaseUsing(ItemStack bow, Level level, LivingEntity user, int timeLeft) {
        ItemStack projectile = user.getProjectile(bow);
        boolean creative = user instanceof Player player && player.getAbilities().instabuild;
        if (projectile.isEmpty() && !creative) {
            // With no ammunition outside creative mode, the draw ends without firing.
            return true;
        }

        if (projectile.isEmpty()) {
            // A creative player with no arrows fires a fresh single arrow. The stack it comes from
            // is never shrunk below.
            projectile = new ItemStack(this.arrowItem);
        }

        int timeHeld = this.getUseDuration(bow, user) - timeLeft;
        float power = getPowerForTime(timeHeld);
        // A draw too short to reach 0.1 power fires nothing and costs neither an arrow nor
        // durability.
        if (power < 0.1F) {
            return true;
        }

        if (!level.isClientSide()) {
            ArrowItemFactory.createAndLaunch(this.arrowItem, level, projectile, bow, user, power);

            if (!creative) {
                projectile.shrink(1);
            }

            bow.hurtAndBreak(1, user, user.getUsedItemHand());
        }

        return true;
    }

    private static final class ArrowItemFactory {
        private static void createAndLaunch(
                Item arrowItem,
                Level level,
                ItemStack projectile,
                ItemStack bow,
                LivingEntity user,
                float power
        ) {
            // Nothing is spawned unless arrowItem is an ArrowItem.
            if (arrowItem instanceof ArrowItem arrowItemFactory) {
                AbstractArrow arrow = arrowItemFactory.createArrow(level, projectile, user, bow);
                arrow.setPos(user.getX(), user.getEyeY() - 0.1, user.getZ());
                if (arrow instanceof TiberiumArrow tiberiumArrow) {
                    // Takes a one-count copy before the caller shrinks the stack, so the arrow
                    // keeps its own pickup item.
                    tiberiumArrow.setTiberiumPickup(projectile.copyWithCount(1));
                }
                // Only a full draw (power 1.0) makes a critical arrow. Speed below scales with
                // power, up to 3.0, with inaccuracy 1.0.
                arrow.setCritArrow(power >= 1.0F);
                arrow.shootFromRotation(user, user.getXRot(), user.getYRot(), 0.0F, power * 3.0F, 1.0F);
                level.addFreshEntity(arrow);
            }
        }
    }
}
