/*
 * The concrete viceroid entity that the registered type constructs; synced actions, travel
 * tracking and interaction all come from the abstract rig entity it extends.
 */
package alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity
        extends GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigEntity {
    public GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity(
            EntityType<? extends GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity> entityType,
            Level level) {
        super(entityType, level);
    }
}
