/*
 * Adds an enderman variant that, on the server, picks a random temperament once on its first AI
 * step. Violent ones target the nearest uninfected enderman within 32 blocks. With no such
 * enderman and no current target, they target a non-creative, non-spectator player whose view
 * points roughly toward them. When a violent one lands a hit on an uninfected enderman, every
 * uninfected enderman nearby turns on it. If that victim is dead after the hit, a new infected
 * enderman spawns at its position.
 */
package alroria;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EnderTiberiumEnderman extends EnderMan {
    private static final double NOTICE_RANGE_SQR = 32.0 * 32.0;
    /**
     * A dot product of at least 0.78 means the player's view is within roughly 39 degrees of the
     * line to this enderman.
     */
    private static final double GLANCE_DOT_PRODUCT = 0.78;
    private boolean temperamentChosen;
    private boolean violentToEndermen;

    public EnderTiberiumEnderman(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide()) {
            return;
        }
        if (!temperamentChosen) {
            violentToEndermen = getRandom().nextBoolean();
            temperamentChosen = true;
        }
        if (!violentToEndermen) {
            return;
        }

        // getEntities excludes this entity; the filter drops infected endermen, and the closest
        // remaining one is chosen by squared distance.
        EnderMan uninfected = (EnderMan) level().getEntities(this, getBoundingBox().inflate(32.0),
                        candidate -> candidate instanceof EnderMan
                                && !(candidate instanceof EnderTiberiumEnderman)).stream()
                .map(candidate -> (EnderMan) candidate)
                .min(Comparator.comparingDouble(this::distanceToSqr))
                .orElse(null);
        if (uninfected != null) {
            // Returning here skips the player check entirely while any uninfected enderman is
            // nearby; the target is chosen again every tick.
            setTarget(uninfected);
            return;
        }

        // An existing target is kept rather than switched to a player.
        if (getTarget() != null) {
            return;
        }

        Player player = level().getNearestPlayer(this, 32.0);
        if (player == null || player.isCreative() || player.isSpectator()
                || distanceToSqr(player) > NOTICE_RANGE_SQR) {
            return;
        }
        // Unit vector from the player's eyes to this enderman's eye height; looking straight at it
        // gives a dot product of 1.0.
        Vec3 toEnderman = position().add(0.0, getEyeHeight(), 0.0)
                .subtract(player.getEyePosition()).normalize();
        if (player.getLookAngle().normalize().dot(toEnderman) >= GLANCE_DOT_PRODUCT) {
            setTarget(player);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Runs the normal attack first; the extra behaviour applies only when the hit actually
        // landed.
        boolean struck = super.doHurtTarget(level, target);
        if (violentToEndermen && struck && target instanceof EnderMan victim
                && !(victim instanceof EnderTiberiumEnderman)) {
            // The 32-block box can include the victim itself; the victim is targeted again
            // explicitly below either way.
            level.getEntities(this, getBoundingBox().inflate(32.0), candidate ->
                            candidate instanceof EnderMan
                                    && !(candidate instanceof EnderTiberiumEnderman))
                    .forEach(candidate -> ((EnderMan) candidate).setTarget(this));
            victim.setTarget(this);
        }
        if (violentToEndermen && struck && target instanceof EnderMan victim
                && !(victim instanceof EnderTiberiumEnderman) && victim.isDeadOrDying()) {
            // create may return null, which the check below handles; on success the new infected
            // enderman copies the victim's position and rotation.
            EnderTiberiumEnderman infected = GreenTiberiumWastelands.ENDER_TIBERIUM_ENDERMAN
                    .create(level, EntitySpawnReason.CONVERSION);
            if (infected != null) {
                infected.copyPosition(victim);
                level.addFreshEntity(infected);
            }
        }
        return struck;
    }
}
