// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity, written from the mod's calls.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** A dropped stack: falls, can be picked up by a touching player once its delay is over, despawns after 6000 ticks. */
public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private static final int INFINITE_PICKUP_DELAY = Short.MAX_VALUE;
    private static final int INFINITE_LIFETIME = Short.MIN_VALUE;
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;
    private @Nullable UUID thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
        setItem(item);
    }

    public ItemStack getItem() { return item; }

    public void setItem(ItemStack item) { this.item = item; }

    public int getAge() { return age; }

    public void setDefaultPickUpDelay() { pickupDelay = 10; }

    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }


    public void setUnlimitedLifetime() { age = INFINITE_LIFETIME; }

    public void setThrower(Entity thrower) { this.thrower = thrower.getUUID(); }

    public @Nullable UUID getThrower() { return thrower; }

    @Override
    protected double getDefaultGravity() { return 0.04; }

    @Override
    public void tick() {
        if (item.isEmpty()) {
            discard();
            return;
        }
        super.tick();
        if (isRemoved()) return;
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) pickupDelay--;
        applyGravity();
        move(MoverType.SELF, getDeltaMovement());
        // Ground drag is fixed at an ordinary block's 0.6 times 0.98, where the game reads the
        // friction of the block below; landing gives no bounce here either.
        double drag = onGround() ? 0.588 : 0.98;
        setDeltaMovement(getDeltaMovement().multiply(drag, 0.98, drag));
        if (age != INFINITE_LIFETIME) age++;
        if (!level().isClientSide() && age >= LIFETIME) discard();
    }

    @Override
    public void playerTouch(Player player) {
        // Any player may take the stack here; the game's version also honors the item's intended
        // taker and records the pickup.
        if (level().isClientSide() || pickupDelay != 0 || item.isEmpty()) return;
        player.getInventory().add(item);
        if (item.isEmpty()) discard();
    }
}
