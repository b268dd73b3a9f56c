package alroria;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/**
 * The five Old One types. ScrinSoldier does all the fighting; a type only brings its shot interval
 * in ticks and its bolt damage, and its attributes.
 */
public final class OldOneSoldier extends ScrinSoldier {
    /**
     * shotInterval is the ticks between shots and boltDamage the damage per bolt. Both go
     * unchanged to ScrinSoldier.
     */
    public OldOneSoldier(EntityType<? extends OldOneSoldier> type, Level level, int shotInterval, float boltDamage) {
        super(type, level, shotInterval, boltDamage);
    }

    /**
     * Zombie attributes with the type's max health, movement speed and follow range, in that order.
     * The follow range is also how far the soldier looks for a player to shoot.
     */
    public static AttributeSupplier.Builder createAttributes(double maxHealth, double movementSpeed, double followRange) {
        // Each add overrides the zombie value for that attribute. Every other zombie attribute is
        // kept as it is.
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, maxHealth)
                .add(Attributes.MOVEMENT_SPEED, movementSpeed)
                .add(Attributes.FOLLOW_RANGE, followRange);
    }
}
