/*
 * Concrete entity type for this mob; it adds nothing to the rig base and only forwards its entity
 * type and level to it.
 */
package alroria.mobs.alroria_blue_tiberium_mutated_fish.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity extends GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigEntity {
	public GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity(EntityType<? extends GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity> type, Level level) {
		super(type, level);
	}
}
