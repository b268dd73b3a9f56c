package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Wolf of the Scrin homeworld forests that hunts players; its bite gives ichor sickness.
 */
public final class IchorFiend extends Wolf {
    public IchorFiend(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        // The wolf's own goals stay; these two are added beside them, both at priority 4.
        super.registerGoals();
        // Unlike a wild wolf it does not wait to be angered: any player in follow range is a target.
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.2D, true));
        // true means a player must be visible to be picked as a target.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * The Tiberium fiends' health and bite damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the wolf's attributes, so everything but health and damage stays a wolf's.
        return Wolf.createAttributes()
                .add(Attributes.MAX_HEALTH, 28.0D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The sickness depends on whether the wolf's own attack landed.
        boolean struck = super.doHurtTarget(level, target);
        // Only a bite that landed infects; ichor-immune targets are skipped by applyIchorSickness.
        if (struck && target instanceof LivingEntity living) {
            GreenTiberiumWastelands.applyIchorSickness(living, 200);
        }
        return struck;
    }

    /**
     * Needs the homeworld dimension and biome, no fluid at the spawn spot, and a sturdy top face
     * of ichor soil or dirt below, as the ichor swine does.
     */
    public static boolean canSpawnInForest(EntityType<IchorFiend> ignoredType,
                                           ServerLevelAccessor level,
                                           EntitySpawnReason ignoredReason,
                                           BlockPos pos,
                                           RandomSource ignoredRandom) {
        // The sturdy-face test alone would accept any full block; the type test below narrows it
        // to ichor soil or dirt.
        BlockPos ground = pos.below();
        // All five tests must hold; the type, reason and random parameters are not used.
        return level.getLevel().dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD)
                && level.getBiome(pos).is(GreenTiberiumWastelands.SCRIN_HOMEWORLD_BIOME)
                && level.getFluidState(pos).isEmpty()
                && level.getBlockState(ground).isFaceSturdy(level, ground, Direction.UP)
                && (level.getBlockState(ground).is(GreenTiberiumWastelands.ICHOR_SOIL) || level.getBlockState(ground).is(GreenTiberiumWastelands.ICHOR_DIRT));
    }
}
