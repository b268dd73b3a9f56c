// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/**
 * Health and damage (hurtServer → die → loot, firing Fabric's AFTER_DAMAGE/AFTER_DEATH), effects that tick down,
 * attributes from the type's defaults plus equipment modifiers, equipment, item use, knockback and plain travel.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    protected float lastHurt;
    public float xxa, yya, zza;
    public float yBodyRot;
    public float yHeadRot;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private float speed;
    public boolean swinging;
    public int swingTime;
    public @Nullable InteractionHand swingingArm;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private @Nullable Player lastHurtByPlayer;
    private int lastHurtByPlayerMemoryTime;
    private @Nullable LivingEntity lastHurtByMob;
    private @Nullable LivingEntity lastHurtMob;
    private @Nullable DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : createLivingAttributes().build());
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Only five attributes are added here, while the game's living defaults also include
        // others such as scale, gravity and step height, so this fallback map has no instance for
        // them.
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    // ---- attributes ----

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    // ---- health ----
    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }

    @Override
    public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }

    @Override
    public boolean isPickable() { return !isRemoved(); }

    public boolean isBaby() { return false; }

    public float getAgeScale() { return isBaby() ? 0.5F : 1.0F; }

    /**
     * Unlike the game, which multiplies the age scale by the scale attribute, this stub uses the
     * age scale alone.
     */
    public float getScale() { return getAgeScale(); }

    @Override
    public EntityDimensions getDimensions(Pose pose) { return getType().getDimensions().scale(getScale()); }

    public boolean canBreatheUnderwater() { return false; }

    // ---- damage and death ----
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return isInvulnerableToBase(source); }

    /**
     * Lowers health unless invulnerable or already dying; a killing hit calls die(). As vanilla, a hit starts 20 ticks of
     * invulnerableTime: while more than 10 are left, a new hit only deals what it exceeds the last one by (no knockback).
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isRemoved() || isDeadOrDying()) return false;
        if (source.is(DamageTypes.ON_FIRE) && (fireImmune() || hasEffect(MobEffects.FIRE_RESISTANCE))) return false;
        float baseAmount = Math.max(0.0F, amount);
        boolean fresh = invulnerableTime <= 10;
        if (!fresh && baseAmount <= lastHurt) return false;
        this.lastDamageSource = source;
        Entity attacker = source.getEntity();
        if (attacker instanceof Player player) setLastHurtByPlayer(player, 100);
        if (attacker instanceof LivingEntity living && attacker != this) setLastHurtByMob(living);
        actuallyHurt(level, source, fresh ? baseAmount : baseAmount - lastHurt);
        this.lastHurt = baseAmount;
        if (fresh) {
            this.invulnerableTime = 20;
            this.hurtTime = 10;
            Vec3 sourcePos = source.getSourcePosition();
            if (sourcePos != null) knockback(0.4, sourcePos.x - getX(), sourcePos.z - getZ());
        }
        if (isDeadOrDying()) {
            die(source);
        } else {
            // Passes the same figure as both base and taken damage, and false for blocked, because
            // this stub has no damage reduction or shield blocking. Fabric's ALLOW_DAMAGE and
            // ALLOW_DEATH checks are never fired here.
            ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, baseAmount, baseAmount, false);
        }
        return true;
    }

    /**
     * Takes the amount straight off health. The game first applies armor, resistance, enchantment
     * protection and absorption, and none of these happen in this stub.
     */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        if (amount != 0.0F) setHealth(getHealth() - amount);
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        this.dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            Entity killer = source.getEntity();
            if (killer instanceof LivingEntity living) living.lastHurtMob = this;
            dropAllDeathLoot(serverLevel, source);
        }
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        boolean recentlyHit = lastHurtByPlayerMemoryTime > 0;
        dropFromLootTable(level, source, recentlyHit);
        dropCustomDeathLoot(level, source, recentlyHit);
        dropEquipment(level);
    }

    /** Rolls the type's entity loot table (entities/<id>) through the server's loot tables; a missing table drops nothing. */
    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean recentlyHit) {
        Optional<ResourceKey<LootTable>> key = getType().getDefaultLootTable();
        if (key.isEmpty()) return;
        LootTable table = level.registryAccess().lookupOrThrow(Registries.LOOT_TABLE).getValue(key.get());
        if (table == null) return;
        // Only the level goes into the loot params, so source and recentlyHit never reach the
        // table. The game also passes the victim, the damage source, the attacker and the last
        // hurting player, and killed-by-player loot conditions rely on these.
        for (ItemStack stack : table.getRandomItems(new LootParams(level), random)) spawnAtLocation(level, stack);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) { }

    protected void dropEquipment(ServerLevel level) { }

    protected void tickDeath() {
        this.deathTime++;
        if (deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        while (x * x + z * z < 1.0E-5) {
            x = (random.nextDouble() - random.nextDouble()) * 0.01;
            z = (random.nextDouble() - random.nextDouble()) * 0.01;
        }
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0 - push.x, onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }

    public void setLastHurtByPlayer(@Nullable Player player, int memoryTime) {
        this.lastHurtByPlayer = player;
        this.lastHurtByPlayerMemoryTime = memoryTime;
    }

    public @Nullable Player getLastHurtByPlayer() { return lastHurtByPlayer; }

    public void setLastHurtByMob(@Nullable LivingEntity mob) { this.lastHurtByMob = mob; }

    public @Nullable LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public @Nullable LivingEntity getLastHurtMob() { return lastHurtMob; }

    public void setLastHurtMob(Entity entity) { if (entity instanceof LivingEntity living) this.lastHurtMob = living; }

    public @Nullable DamageSource getLastDamageSource() { return lastDamageSource; }

    /** As vanilla (canBeSeenByAnyone): a dead or removed entity is no enemy, so a mob lets go of a killed target. */
    public boolean canBeSeenAsEnemy() { return !isInvulnerable() && !isSpectator() && isAlive(); }

    public boolean canAttack(LivingEntity target) { return target.canBeSeenAsEnemy(); }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        setLastHurtMob(target);
        return false;
    }

    /** Plain sight line: no solid block between the two eye positions. */
    public boolean hasLineOfSight(Entity other) {
        if (other.level() != level()) return false;
        Vec3 from = getEyePosition();
        Vec3 to = other.getEyePosition();
        if (from.distanceTo(to) > 128.0) return false;
        return clipBlocks(level(), from, to, false).getType() == net.minecraft.world.phys.HitResult.Type.MISS;
    }

    // ---- effects ----
    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }

    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        if (!canBeAffected(instance)) return false;
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance existing = activeEffects.get(effect);
        if (existing == null) {
            activeEffects.put(effect, instance);
            onEffectAdded(instance, source);
            return true;
        }
        if (existing.update(instance)) {
            onEffectUpdated(existing);
            return true;
        }
        return false;
    }

    public void forceAddEffect(MobEffectInstance instance, @Nullable Entity source) {
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance previous = activeEffects.put(effect, instance);
        if (previous == null) {
            onEffectAdded(instance, source);
        } else {
            onEffectUpdated(instance);
        }
    }

    public boolean canBeAffected(MobEffectInstance instance) { return true; }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    /**
     * Returns a copy, unlike the game, which returns a live view of its effect map, so effects
     * added or removed after the call do not show in the result.
     */
    public Collection<MobEffectInstance> getActiveEffects() { return List.copyOf(activeEffects.values()); }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed == null) return false;
        onEffectsRemoved(List.of(removed));
        return true;
    }

    public boolean removeAllEffects() {
        if (activeEffects.isEmpty()) return false;
        List<MobEffectInstance> removed = new ArrayList<>(activeEffects.values());
        activeEffects.clear();
        onEffectsRemoved(removed);
        return true;
    }

    protected void onEffectAdded(MobEffectInstance instance, @Nullable Entity source) {
        instance.onEffectAdded(this);
        instance.getEffect().value().addAttributeModifiers(attributes, instance.getAmplifier());
        instance.onEffectStarted(this);
        updateInvisibilityStatus();
    }

    protected void onEffectUpdated(MobEffectInstance instance) {
        MobEffect effect = instance.getEffect().value();
        effect.removeAttributeModifiers(attributes);
        effect.addAttributeModifiers(attributes, instance.getAmplifier());
        updateInvisibilityStatus();
    }

    protected void onEffectsRemoved(Collection<MobEffectInstance> removed) {
        for (MobEffectInstance instance : removed) instance.getEffect().value().removeAttributeModifiers(attributes);
        updateInvisibilityStatus();
        if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
    }

    protected void updateInvisibilityStatus() { setInvisible(hasEffect(MobEffects.INVISIBILITY)); }

    /** Each effect applies its tick when due and counts down; finished effects are removed. */
    protected void tickEffects() {
        if (!(level() instanceof ServerLevel serverLevel)) return;
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            MobEffect effect = instance.getEffect().value();
            if (activeEffects.get(effect) != instance) continue;
            if (!instance.tickServer(serverLevel, this) && activeEffects.get(effect) == instance) {
                activeEffects.remove(effect);
                onEffectsRemoved(List.of(instance));
            }
        }
    }

    // ---- equipment ----
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public ItemStack getProjectile(ItemStack weapon) { return ItemStack.EMPTY; }

    public void swing(InteractionHand hand) { swing(hand, false); }

    public void swing(InteractionHand hand, boolean updateSelf) {
        this.swinging = true;
        // Sends nothing to watchers and restarts any ongoing swing. The swing length is fixed at
        // six ticks in tick(), whereas the game shortens or lengthens it for haste and mining
        // fatigue.
        this.swingTime = 0;
        this.swingingArm = hand;
    }

    /** Moves the attribute modifiers of items that changed slot since the last tick (as the game does each tick). */
    protected void collectEquipmentChanges() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack previous = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            ItemStack current = getItemBySlot(slot);
            if (previous == current) continue;
            previous.forEachModifier(slot, (attribute, modifier) -> {
                AttributeInstance instance = attributes.getInstance(attribute);
                if (instance != null) instance.removeModifier(modifier.id());
            });
            current.forEachModifier(slot, (attribute, modifier) -> {
                AttributeInstance instance = attributes.getInstance(attribute);
                if (instance != null) instance.addOrUpdateTransientModifier(new AttributeModifier(modifier.id(), modifier.amount(), modifier.operation()));
            });
            lastEquipment.put(slot, current);
        }
        if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
    }

    // ---- item use ----
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        this.useItem = stack;
        this.useItemRemaining = stack.getItem().getUseDuration(stack, this);
        this.usedItemHand = hand;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }


    public InteractionHand getUsedItemHand() { return usedItemHand; }

    public int getUseItemRemainingTicks() { return useItemRemaining; }


    public void stopUsingItem() {
        this.useItem = ItemStack.EMPTY;
        this.useItemRemaining = 0;
    }

    public void releaseUsingItem() {
        if (!useItem.isEmpty()) useItem.getItem().releaseUsing(useItem, level(), this, getUseItemRemainingTicks());
        stopUsingItem();
    }

    protected void completeUsingItem() {
        if (useItem.isEmpty()) return;
        ItemStack used = useItem;
        ItemStack result = used.getItem().finishUsingItem(used, level(), this);
        if (result != used) setItemInHand(usedItemHand, result);
        stopUsingItem();
    }

    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        if (getItemInHand(usedItemHand) != useItem) {
            stopUsingItem();
            return;
        }
        if (--useItemRemaining <= 0 && !level().isClientSide()) completeUsingItem();
    }

    // ---- rotation, movement ----
    @Override
    public float getYHeadRot() { return yHeadRot; }

    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    @Override
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }

    public float getSpeed() { return speed; }

    public void setSpeed(float speed) {
        this.speed = speed;
        this.zza = speed;
    }

    public void setZza(float zza) { this.zza = zza; }

    public void setYya(float yya) { this.yya = yya; }

    @Override
    protected double getDefaultGravity() { return 0.08; }

    /** Plain physics: input thrust along the facing, the motion added to the position, gravity and drag. */
    public void travel(Vec3 input) {
        boolean inWater = isInWater();
        // Far simpler than the game: block friction is fixed at plain ground (0.6 × 0.91 = 0.546),
        // air thrust is a fifth of the speed rather than the flying speed, and there is no lava,
        // climbing or gliding handling.
        moveRelative(inWater ? 0.02F : (onGround() ? getSpeed() : getSpeed() * 0.2F), input);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 motion = getDeltaMovement();
        if (inWater) {
            setDeltaMovement(motion.scale(0.8).add(0.0, isNoGravity() ? 0.0 : -getGravity() / 16.0, 0.0));
        } else {
            double drag = onGround() ? 0.546 : 0.91;
            setDeltaMovement(motion.x * drag, (motion.y - getGravity()) * 0.98, motion.z * drag);
        }
    }

    protected void serverAiStep() { }

    public void aiStep() {
        if (!level().isClientSide()) serverAiStep();
        travel(new Vec3(xxa, yya, zza));
    }

    // ---- ticking ----
    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) hurtTime--;
        if (invulnerableTime > 0) invulnerableTime--;
        if (lastHurtByPlayerMemoryTime > 0 && --lastHurtByPlayerMemoryTime == 0) lastHurtByPlayer = null;
        if (isDeadOrDying() && !level().isClientSide()) tickDeath();
        tickEffects();
    }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        collectEquipmentChanges();
        updatingUsingItem();
        if (!isDeadOrDying()) aiStep();
        double dx = getX() - xo, dz = getZ() - zo;
        walkAnimation.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F, isBaby() ? 3.0F : 1.0F);
        if (swinging && ++swingTime >= 6) swinging = false;
    }
}
