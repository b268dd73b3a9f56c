// Stand-in for Minecraft's net.minecraft.world.entity.animal.bee.Bee, written from the mod's calls.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** A flying animal (no gravity) with an optional hive position. */
public class Bee extends Animal implements NeutralMob, FlyingAnimal {
    private @Nullable BlockPos hivePos;

    public Bee(EntityType<? extends Bee> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.FLYING_SPEED, 0.6)
                .add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 2.0).add(Attributes.FOLLOW_RANGE, 48.0);
    }

    public void setHivePos(@Nullable BlockPos hivePos) { this.hivePos = hivePos; }

    public @Nullable BlockPos getHivePos() { return hivePos; }
}
