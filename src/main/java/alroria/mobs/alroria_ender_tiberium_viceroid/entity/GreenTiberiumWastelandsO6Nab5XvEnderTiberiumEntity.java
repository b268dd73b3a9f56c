/*
 * Concrete mob class built by the registered entity type; it adds nothing of its own and takes its
 * synced action state, travel tracking and interaction from the abstract rig base.
 */
package alroria.mobs.alroria_ender_tiberium_viceroid.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity
        extends GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigEntity {
    public GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity(
            EntityType<? extends GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity> type,
            Level level) {
        super(type, level);
    }
}
