/*
 * A fire-immune hoglin whose melee hits also set the struck living target on fire for 4 seconds,
 * unless the target has tiberium immunity. Ignition happens only when the vanilla attack reports a
 * hit, and that hit result is returned unchanged.
 */
package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.level.Level;

public final class TiberiumInfectedHoglin extends Hoglin {
    public TiberiumInfectedHoglin(EntityType<? extends Hoglin> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean struck = super.doHurtTarget(level, target);
        if (struck && target instanceof LivingEntity living && !GreenTiberiumWastelands.hasTiberiumImmunity(living)) {
            living.igniteForSeconds(4.0F);
        }
        return struck;
    }
}
