/*
 * Concrete entity whose constructor serves as the registered type's factory; all behavior comes
 * from the abstract rig base, to which it passes type and level.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity extends GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigEntity {
	public GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity(
			EntityType<? extends GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity> entityType, Level level) {
		super(entityType, level);
	}
}
