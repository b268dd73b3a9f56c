/*
 * A pufferfish variant whose only change is that player contact is ignored, so the pufferfish
 * touch behaviour never runs for it.
 */
package alroria;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.fish.Pufferfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class IchorBlobFish extends Pufferfish {
    public IchorBlobFish(EntityType<? extends Pufferfish> type, Level level) {
        super(type, level);
    }

    @Override
    public void playerTouch(Player player) {
        // Unlike a pufferfish, touching it does nothing.
    }
}
