package alroria;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Tiberium mutant that always starts as a baby. */
public final class BabyTiberiumMutant extends TiberiumMutant {
    /**
     * Sets the baby flag once in the constructor, so every instance of this type starts as a baby
     * regardless of how it was spawned.
     */
    public BabyTiberiumMutant(EntityType<? extends TiberiumMutant> entityType, Level level) {
        super(entityType, level);
        setBaby(true);
    }
}
