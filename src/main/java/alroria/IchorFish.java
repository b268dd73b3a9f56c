/*
 * A cod variant that keeps all cod behaviour and differs only in its entity type.
 */
package alroria;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.fish.Cod;
import net.minecraft.world.level.Level;

public final class IchorFish extends Cod {
    public IchorFish(EntityType<? extends Cod> type, Level level) {
        super(type, level);
    }
}
