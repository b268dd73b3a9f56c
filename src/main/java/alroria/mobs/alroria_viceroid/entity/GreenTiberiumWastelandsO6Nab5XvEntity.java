/*
 * Concrete viceroid entity; its constructor only forwards to the rig base class, which supplies
 * all behavior.
 */
package alroria.mobs.alroria_viceroid.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class GreenTiberiumWastelandsO6Nab5XvEntity extends GreenTiberiumWastelandsO6Nab5XvRigEntity {
    public GreenTiberiumWastelandsO6Nab5XvEntity(EntityType<? extends GreenTiberiumWastelandsO6Nab5XvEntity> type, Level level) {
        super(type, level);
    }
}
