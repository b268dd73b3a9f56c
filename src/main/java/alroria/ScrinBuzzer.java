/*
 * A Bee subclass whose bee goals are all replaced by its own. It forages ichor blossoms near a
 * nest, carries ichor back to raise the nest's ichor level, and bites players who come near the
 * nest. The nested goals share entity fields: nestPosition, flowerPosition, carryingIchor and
 * forageScanDelay. Foraging and target picking do nothing until setNestPosition has been called.
 * tick pulls the buzzer home when it strays more than 20 blocks. The nest and the ichor flag
 * survive saving and loading.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ScrinBuzzer extends Bee {
    /**
     * Used both as the attack-damage attribute and as the amount BuzzerBiteGoal deals directly.
     */
    private static final float BITE_DAMAGE = 2.0F;
    /**
     * Ticks between bites while the target stays within reach.
     */
    private static final int BITE_INTERVAL = 12;
    /**
     * The player search box around the buzzer is inflated by this many blocks.
     */
    private static final int NEST_DEFENSE_RADIUS = 8;
    /**
     * Half-width of the blossom scan box around the nest. It also sets the squared-distance cutoff
     * of 144.
     */
    private static final int HOME_RADIUS = 12;

    /**
     * While this is null, the forage and nest-defense goals never start.
     */
    private BlockPos nestPosition;
    private BlockPos flowerPosition;
    private boolean carryingIchor;
    /**
     * Decremented on every forage tick. When it reaches zero or below, a blossom rescan happens.
     */
    private int forageScanDelay;

    public ScrinBuzzer(EntityType<? extends Bee> type, Level level) { super(type, level); }

    protected void registerGoals() {
        super.registerGoals();
        // super.registerGoals adds the usual bee goals. Removing every goal afterwards leaves only
        // the goals added below.
        goalSelector.removeAllGoals(goal -> true);
        targetSelector.removeAllGoals(goal -> true);
        goalSelector.addGoal(2, new BuzzerForageGoal(this));
        goalSelector.addGoal(2, new BuzzerBiteGoal(this));
        goalSelector.addGoal(7, new RandomStrollGoal(this, 0.8, 8));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new NestDefenseTargetGoal(this));
    }

    /**
     * Stores an immutable copy, because the caller may pass a mutable position. It also mirrors
     * the position into Bee's hive position.
     */
    public void setNestPosition(BlockPos pos) { nestPosition = pos.immutable(); setHivePos(nestPosition); }
    public BlockPos getNestPosition() { return nestPosition; }
    public boolean carriesIchor() { return carryingIchor; }
    public void setCarriesIchor(boolean carries) { carryingIchor = carries; }

    @Override public void tick() {
        super.tick();
        // 400 is 20 squared. Beyond 20 blocks from the nest centre, the server drops the target
        // and the flower and heads home at speed 1.2, again on every tick while still too far.
        if (!level().isClientSide() && nestPosition != null && distanceToSqr(nestPosition.getX() + 0.5, nestPosition.getY() + 0.5, nestPosition.getZ() + 0.5) > 400.0) {
            setTarget(null);
            flowerPosition = null;
            getNavigation().moveTo(nestPosition.getX() + 0.5, nestPosition.getY() + 0.5, nestPosition.getZ() + 0.5, 1.2);
        }
    }

    @Override protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Nest coordinates are written only when a nest is set. Without them, loading leaves the
        // nest null.
        if (nestPosition != null) { output.putInt("NestX", nestPosition.getX()); output.putInt("NestY", nestPosition.getY()); output.putInt("NestZ", nestPosition.getZ()); }
        output.putBoolean("CarriesIchor", carryingIchor);
    }

    @Override protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // The nest is restored only when all three coordinates are present.
        if (input.getInt("NestX").isPresent() && input.getInt("NestY").isPresent() && input.getInt("NestZ").isPresent()) setNestPosition(new BlockPos(input.getInt("NestX").get(), input.getInt("NestY").get(), input.getInt("NestZ").get()));
        carryingIchor = input.getBooleanOr("CarriesIchor", false);
    }

    public static AttributeSupplier.Builder createBuzzerAttributes() { return Bee.createAttributes().add(Attributes.MAX_HEALTH, 6.0).add(Attributes.MOVEMENT_SPEED, 0.34).add(Attributes.FLYING_SPEED, 0.52).add(Attributes.ATTACK_DAMAGE, BITE_DAMAGE); }
    /**
     * Returns false for every input, so no position passes this check.
     */
    public static boolean canSpawnInScrinHomeworld(EntityType<ScrinBuzzer> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) { return false; }
    /**
     * Reads the buzzer's own level rather than the level argument. The spawn reason is not
     * consulted.
     */
    public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) { return level().dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD); }

    private static final class BuzzerBiteGoal extends Goal {
        private final ScrinBuzzer buzzer;
        private int cooldown;
        private BuzzerBiteGoal(ScrinBuzzer buzzer) { this.buzzer = buzzer; setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); }
        /**
         * Only needs a target. The territory check happens in canContinueToUse and in tick.
         */
        public boolean canUse() { return buzzer.getTarget() != null; }
        public boolean canContinueToUse() { LivingEntity target = buzzer.getTarget(); return target != null && target.isAlive() && buzzer.isPlayerInsideNestTerritory(target); }
        public boolean requiresUpdateEveryTick() { return true; }
        public void tick() {
            LivingEntity target = buzzer.getTarget();
            if (target == null || !target.isAlive()) return;
            if (!buzzer.isPlayerInsideNestTerritory(target)) { buzzer.setTarget(null); buzzer.getNavigation().stop(); return; }
            buzzer.getLookControl().setLookAt(target, 45.0F, 45.0F);
            // 3.24 is 1.8 squared, so the buzzer closes to within 1.8 blocks before biting.
            if (buzzer.distanceToSqr(target) > 3.24) { buzzer.getNavigation().moveTo(target, 1.65); return; }
            buzzer.getNavigation().stop();
            // The cooldown only counts down while the target is in reach. It starts at 0, so the
            // first bite lands at once. After that, a bite lands every 12 in-reach ticks.
            if (cooldown > 0) cooldown--;
            if (cooldown == 0 && buzzer.level() instanceof ServerLevel level) { target.hurtServer(level, level.damageSources().mobAttack(buzzer), BITE_DAMAGE); cooldown = BITE_INTERVAL; }
        }
    }

    /**
     * Only players count. 64 is 8 squared, measured from the nest's block centre.
     */
    private boolean isPlayerInsideNestTerritory(LivingEntity target) { return nestPosition != null && target instanceof Player && target.distanceToSqr(nestPosition.getX() + 0.5, nestPosition.getY() + 0.5, nestPosition.getZ() + 0.5) <= 64.0; }

    private static final class NestDefenseTargetGoal extends Goal {
        private final ScrinBuzzer buzzer;
        private NestDefenseTargetGoal(ScrinBuzzer buzzer) { this.buzzer = buzzer; setFlags(EnumSet.of(Goal.Flag.TARGET)); }
        public boolean canUse() {
            if (buzzer.nestPosition == null) return false;
            // Searches a box around the buzzer, then keeps players within 8 blocks of the nest.
            // The first match becomes the target as a side effect of canUse.
            return buzzer.level().getEntitiesOfClass(Player.class, buzzer.getBoundingBox().inflate(NEST_DEFENSE_RADIUS), LivingEntity::isAlive).stream()
                    .filter(buzzer::isPlayerInsideNestTerritory)
                    .findFirst()
                    .map(player -> { buzzer.setTarget(player); return true; })
                    .orElse(false);
        }
        public boolean canContinueToUse() { LivingEntity target = buzzer.getTarget(); return target != null && target.isAlive() && buzzer.isPlayerInsideNestTerritory(target); }
        /**
         * Keeps the target when the goal stops for other reasons, as long as it is still inside
         * the territory.
         */
        public void stop() { if (buzzer.getTarget() != null && !buzzer.isPlayerInsideNestTerritory(buzzer.getTarget())) buzzer.setTarget(null); }
    }

    private static final class BuzzerForageGoal extends Goal {
        private final ScrinBuzzer buzzer;
        private int pollinationTicks;

        private BuzzerForageGoal(ScrinBuzzer buzzer) { this.buzzer = buzzer; setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); }

        /**
         * A target set by nest defense halts foraging until the target is cleared.
         */
        public boolean canUse() { return buzzer.nestPosition != null && buzzer.getTarget() == null; }
        public boolean canContinueToUse() { return canUse(); }
        public boolean requiresUpdateEveryTick() { return true; }

        public void tick() {
            BlockPos home = buzzer.nestPosition;
            if (home == null) return;
            // A rescan happens every 80 ticks. While the buzzer carries ichor, the rescan is
            // skipped and the old flower is kept.
            if (--buzzer.forageScanDelay <= 0) { buzzer.forageScanDelay = 80; if (!buzzer.carryingIchor) buzzer.flowerPosition = findNearbyFlower(); }
            if (!buzzer.carryingIchor && buzzer.flowerPosition != null) {
                BlockPos flower = buzzer.flowerPosition;
                // 144 is 12 squared. The flower is dropped if it is farther than that from the
                // buzzer or is no longer an ichor blossom.
                if (flower.distSqr(buzzer.blockPosition()) > 144.0 || !buzzer.level().getBlockState(flower).is(GreenTiberiumWastelands.ICHOR_BLOSSOM)) { buzzer.flowerPosition = null; return; }
                buzzer.getLookControl().setLookAt(flower.getX() + 0.5, flower.getY() + 0.5, flower.getZ() + 0.5);
                // 2.25 is 1.5 squared. Having to fly again resets the pollination count.
                if (buzzer.distanceToSqr(flower.getX() + 0.5, flower.getY() + 0.5, flower.getZ() + 0.5) > 2.25) { pollinationTicks = 0; buzzer.getNavigation().moveTo(flower.getX() + 0.5, flower.getY() + 0.5, flower.getZ() + 0.5, 1.0); return; }
                // It takes 40 consecutive ticks within reach of the blossom to pick up ichor.
                if (++pollinationTicks >= 40) { buzzer.carryingIchor = true; buzzer.flowerPosition = null; pollinationTicks = 0; }
                return;
            }
            // This branch is reached when the buzzer carries ichor or has no flower. Within 2
            // blocks of the nest centre it unloads; otherwise it flies home.
            if (buzzer.distanceToSqr(home.getX() + 0.5, home.getY() + 0.5, home.getZ() + 0.5) <= 4.0) {
                if (buzzer.carryingIchor && buzzer.level() instanceof ServerLevel level) {
                    BlockState hive = level.getBlockState(home);
                    if (hive.is(GreenTiberiumWastelands.BUZZER_NEST)) {
                        int fill = hive.getValue(BuzzerNestBlock.ICHOR_LEVEL);
                        // The level is capped at 5, so ichor delivered to a full nest is lost.
                        if (fill < 5) level.setBlock(home, hive.setValue(BuzzerNestBlock.ICHOR_LEVEL, fill + 1), 3);
                    }
                }
                // The carry flag is cleared even when the nest block is missing.
                buzzer.carryingIchor = false;
                buzzer.flowerPosition = null;
                // A 1-in-5 chance forces a rescan on the next tick instead of waiting for the
                // delay.
                if (buzzer.getRandom().nextInt(5) == 0) buzzer.forageScanDelay = 0;
            } else buzzer.getNavigation().moveTo(home.getX() + 0.5, home.getY() + 0.5, home.getZ() + 0.5, 1.1);
        }

        private BlockPos findNearbyFlower() {
            BlockPos home = buzzer.nestPosition;
            if (home == null) return null;
            BlockPos best = null;
            // Starting at 144 means only blossoms closer than 12 blocks to the buzzer qualify,
            // even though the scan box of 25x8x25 is centred on the nest.
            double bestDistance = HOME_RADIUS * HOME_RADIUS;
            for (BlockPos pos : BlockPos.betweenClosed(home.offset(-HOME_RADIUS, -3, -HOME_RADIUS), home.offset(HOME_RADIUS, 4, HOME_RADIUS))) {
                if (!buzzer.level().getBlockState(pos).is(GreenTiberiumWastelands.ICHOR_BLOSSOM)) continue;
                double distance = pos.distSqr(buzzer.blockPosition());
                // betweenClosed reuses one mutable position, so the best match must be copied.
                if (distance < bestDistance) { best = pos.immutable(); bestDistance = distance; }
            }
            return best;
        }
    }

}
