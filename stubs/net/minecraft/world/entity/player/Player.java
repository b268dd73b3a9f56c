// Stand-in for Minecraft's net.minecraft.world.entity.player.Player, written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/**
 * Inventory (main hand = selected hotbar slot), abilities (instabuild = creative), item cooldowns, the open menu,
 * and the system messages it was sent (kept in a list a check can read).
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final List<Component> systemMessages = new ArrayList<>();
    public @Nullable AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        // Minecraft takes the UUID from the game profile; in this stub it is always derived from
        // the name, as for offline players.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED);
    }

    @Override
    public Component getName() { return Component.literal(name); }

    public String getScoreboardName() { return name; }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public FoodData getFoodData() { return foodData; }

    public boolean canEat(boolean canAlwaysEat) { return abilities.invulnerable || canAlwaysEat || foodData.needsFood(); }

    public boolean isCreative() { return abilities.instabuild; }

    /**
     * Always false in this stub, unlike Minecraft, where it follows the game mode.
     */
    @Override
    public boolean isSpectator() { return false; }

    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    /** Every system message sent to this player, in order. */
    public List<Component> systemMessages() { return systemMessages; }

    @Override
    public void sendSystemMessage(Component message) { systemMessages.add(message); }

    // ---- hands: the main hand is the selected hotbar slot ----
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.getNonEquipmentItems().set(inventory.getSelectedSlot(), stack);
        else super.setItemSlot(slot, stack);
    }

    /** Ammo for a projectile weapon: off hand, main hand, then the inventory; creative players get a plain arrow. */
    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem projectileWeapon)) return ItemStack.EMPTY;
        var supported = projectileWeapon.getAllSupportedProjectiles();
        // The hands are tested with the same predicate as the inventory, while Minecraft uses the
        // held-projectile predicate, which for a crossbow also accepts firework rockets.
        if (supported.test(getOffhandItem())) return getOffhandItem();
        if (supported.test(getMainHandItem())) return getMainHandItem();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (supported.test(stack)) return stack;
        }
        return abilities.instabuild ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }

    // ---- menus, drops ----
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        // Ids run from 1 to 100 and then wrap, since 100 % 100 + 1 gives 1. Unlike a server
        // player, this stub closes no earlier menu and sends nothing to a client.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        this.containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    /**
     * Minecraft resets this to the player's inventory menu rather than to null.
     */
    public void closeContainer() { this.containerMenu = null; }

    public @Nullable ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

    /** Throws the stack from the eyes and adds it to the level (server side). */
    public @Nullable ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (includeThrowerName) item.setThrower(this);
        if (throwRandomly) {
            float speed = random.nextFloat() * 0.5F;
            double angle = random.nextFloat() * Math.PI * 2.0;
            item.setDeltaMovement(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        } else {
            item.setDeltaMovement(getLookAngle().scale(0.3).add(0.0, 0.1, 0.0));
        }
        if (!level().isClientSide()) level().addFreshEntity(item);
        return item;
    }

    /**
     * This stub drops everything even under keepInventory and keeps vanishing-cursed items, unlike
     * Minecraft.
     */
    @Override
    protected void dropEquipment(ServerLevel level) { inventory.dropAll(); }

    // ---- combat and interaction ----
    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return super.isInvulnerableTo(level, source) || abilities.invulnerable; }

    @Override
    public boolean canBeSeenAsEnemy() { return !abilities.invulnerable && super.canBeSeenAsEnemy(); }

    /** Attacks with the main-hand item: attack-damage attribute (item modifiers included) as player-attack damage, then the item's hurtEnemy/postHurtEnemy. */
    public void attack(Entity target) {
        if (!(level() instanceof ServerLevel level) || target == this) return;
        ItemStack weapon = getMainHandItem();
        // Unlike Minecraft, no attack-cooldown scaling, critical hit, sweep, knockback or
        // enchantment bonus is applied.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hurt = target.hurtServer(level, damageSources().playerAttack(this), damage);
        if (!hurt) return;
        setLastHurtMob(target);
        if (target instanceof LivingEntity living && !weapon.isEmpty()) {
            weapon.hurtEnemy(living, this);
            weapon.postHurtEnemy(living, this);
        }
    }

    /** Right-click on an entity with a hand. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        if (isSpectator()) return InteractionResult.PASS;
        return target.interact(this, hand);
    }

    // ---- ticking ----
    @Override
    public int getDimensionChangingDelay() { return 10; }

    @Override
    protected void tickDeath() { deathTime++; }

    /** A server-side player is moved by its client, not by physics: only touches nearby entities. */
    @Override
    public void aiStep() {
        if (level().isClientSide()) super.aiStep();
        if (!isSpectator() && isAlive()) {
            for (Entity entity : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), entity -> !entity.isRemoved())) {
                entity.playerTouch(this);
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
