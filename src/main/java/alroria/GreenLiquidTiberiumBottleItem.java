package alroria;

import net.minecraft.world.item.Item;

/**
 * Refined liquid Tiberium in a bottle. The blue, green, red, ender and sulfuric bottles share
 * this class and differ only by id; the refinery makes and uses them.
 */
public final class GreenLiquidTiberiumBottleItem extends Item {
    /**
     * No behaviour of its own; only the registered id tells the bottles apart.
     */
    public GreenLiquidTiberiumBottleItem(Properties properties) {
        super(properties);
    }
}
