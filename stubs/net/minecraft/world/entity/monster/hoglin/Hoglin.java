// Stand-in for Minecraft's net.minecraft.world.entity.monster.hoglin.Hoglin, written from the mod's calls.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Hoglin extends Animal implements Enemy {
    public Hoglin(EntityType<? extends Hoglin> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        // The game's hoglin also sets attack knockback to 1.0, which this stub leaves out.
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6).add(Attributes.ATTACK_DAMAGE, 6.0);
    }

    /** The game only refuses nether wart blocks below; this world has none. */
    public static boolean checkHoglinSpawnRules(EntityType<Hoglin> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return true;
    }
}
