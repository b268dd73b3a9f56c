/*
 * Concrete fish entity with no behaviour of its own. Its (type, level) constructor is the factory
 * the entity type builder calls.
 */
package alroria.mobs.alroria_red_tiberium_mutated_fish.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity extends GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigEntity {
    public GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity(
            EntityType<? extends GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity> entityType,
            Level level
    ) {
        super(entityType, level);
    }
}
