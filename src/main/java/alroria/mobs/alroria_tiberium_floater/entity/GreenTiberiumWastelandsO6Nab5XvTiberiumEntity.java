/*
 * Concrete floater entity. All of its behaviour comes from the rig entity base class.
 */
package alroria.mobs.alroria_tiberium_floater.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class GreenTiberiumWastelandsO6Nab5XvTiberiumEntity extends GreenTiberiumWastelandsO6Nab5XvTiberiumRigEntity {
	public GreenTiberiumWastelandsO6Nab5XvTiberiumEntity(EntityType<? extends GreenTiberiumWastelandsO6Nab5XvTiberiumEntity> type, Level level) {
		super(type, level);
	}
}
