/*
 * Declares an item type adding no behaviour beyond plain Item properties.
 */
package alroria;

import net.minecraft.world.item.Item;

public final class EnderTiberiumSwordItem extends Item {
    public EnderTiberiumSwordItem(Properties properties) {
        super(properties);
    }
}
