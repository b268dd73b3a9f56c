// Stand-in for Minecraft's net.minecraft.world.entity.projectile.arrow.AbstractArrow, written from the mod's calls.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/**
 * Flies with gravity; an entity hit deals ceil(speed × base damage) (plus a random bonus when critical) as arrow damage, runs
 * doPostHurtEffects and removes the arrow; a block hit sticks it in the ground, where a player can pick it up.
 */
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean critArrow;
    private boolean inGround;
    private int life;
    private ItemStack pickupItemStack;
    public Pickup pickup = Pickup.DISALLOWED;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }

    /**
     * The weapon argument is ignored in this stub, while Minecraft reads its enchantments, such as
     * piercing.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
        this.pickupItemStack = pickupItemStack.copy();
        if (owner instanceof Player player) this.pickup = player.getAbilities().instabuild ? Pickup.CREATIVE_ONLY : Pickup.ALLOWED;
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }


    public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }



    public ItemStack getPickupItem() { return pickupItemStack.copy(); }


    public void setPickupItemStack(ItemStack stack) { this.pickupItemStack = stack.isEmpty() ? getDefaultPickupItem() : stack; }

    @Override
    public void setOwner(@Nullable Entity owner) {
        super.setOwner(owner);
        if (owner instanceof Player player && pickup == Pickup.DISALLOWED) pickup = player.getAbilities().instabuild ? Pickup.CREATIVE_ONLY : Pickup.ALLOWED;
    }

    @Override
    protected double getDefaultGravity() { return 0.05; }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        // Once in the ground the arrow stays there even if the block is removed, unlike Minecraft,
        // where it starts falling again.
        if (inGround) {
            if (++life >= 1200) discard();
            return;
        }
        HitResult hit = findHitOnMove();
        setPos(hit.getType() != HitResult.Type.MISS ? hit.getLocation() : position().add(getDeltaMovement()));
        if (hit.getType() != HitResult.Type.MISS && isAlive()) {
            onHit(hit);
            return;
        }
        applyGravity();
        setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.6 : 0.99));
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        Entity target = hitResult.getEntity();
        int damage = (int) Math.ceil(Math.max(0.0, Math.min(getDeltaMovement().length() * baseDamage, Integer.MAX_VALUE)));
        if (critArrow) damage = (int) Math.min((long) random.nextInt(damage / 2 + 2) + damage, Integer.MAX_VALUE);
        Entity owner = getOwner();
        if (!(level() instanceof ServerLevel level)) return;
        boolean hurt = target.hurtServer(level, damageSources().arrow(this, owner != null ? owner : this), damage);
        if (hurt) {
            if (target instanceof LivingEntity living) doPostHurtEffects(living);
            discard();
        } else {
            // A failed hit only bounces the arrow back at a tenth of its speed, while Minecraft
            // also turns it round by 180 degrees.
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        setPos(hitResult.getLocation());
        setDeltaMovement(Vec3.ZERO);
        this.inGround = true;
        this.critArrow = false;
    }

    protected void doPostHurtEffects(LivingEntity target) { }

    @Override
    public void playerTouch(Player player) {
        // Pickup works on the first touch after landing, while Minecraft first waits out a short
        // shake delay.
        if (level().isClientSide() || !inGround) return;
        boolean taken = switch (pickup) {
            case ALLOWED -> player.getInventory().add(getPickupItem());
            case CREATIVE_ONLY -> player.getAbilities().instabuild;
            case DISALLOWED -> false;
        };
        if (taken) discard();
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
