/*
 * Entity subclass that passes its type and level straight to the parent enderman constructor and
 * adds no behaviour of its own.
 */
package alroria;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class BabyEnderTiberiumEnderman extends EnderTiberiumEnderman {
    public BabyEnderTiberiumEnderman(EntityType<? extends EnderTiberiumEnderman> entityType, Level level) {
        super(entityType, level);
    }
}
