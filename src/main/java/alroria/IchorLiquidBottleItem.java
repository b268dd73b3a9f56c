package alroria;

import net.minecraft.world.item.Item;

/** Liquid ichor in a bottle, used by the refinery. */
public final class IchorLiquidBottleItem extends Item {
    /**
     * No behaviour of its own; only the registered id identifies it.
     */
    public IchorLiquidBottleItem(Properties properties) {
        super(properties);
    }
}
