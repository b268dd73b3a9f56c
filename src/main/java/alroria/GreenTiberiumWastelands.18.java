package alroria;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.phys.Vec3;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
    public static final Item ENDER_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("ender_tiberium_infused_elytra", GreenTiberiumWastelands.ENDER_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 14);
    public static final Item BLUE_TIBERIUM_NETHERITE_HELMET = armor("blue_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 6);
    public static final Item BLUE_TIBERIUM_NETHERITE_CHESTPLATE = armor("blue_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 11);
    public static final Item BLUE_TIBERIUM_NETHERITE_LEGGINGS = armor("blue_tiberium_netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS, EquipmentSlot.LEGS, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 9);
    public static final Item BLUE_TIBERIUM_NETHERITE_BOOTS = armor("blue_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 6);
    public static final Item RED_TIBERIUM_NETHERITE_HELMET = armor("red_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_EQUIPMENT, 7);
    public static final Item RED_TIBERIUM_NETHERITE_CHESTPLATE = armor("red_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_EQUIPMENT, 12);
    public static final Item BLUE_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("blue_tiberium_infused_elytra", GreenTiberiumWastelands.BLUE_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 11);
    public static final Item RED_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("red_tiberium_infused_elytra", GreenTiberiumWastelands.RED_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 12);
    public static final Item RED_TIBERIUM_NETHERITE_LEGGINGS = armor("red_tiberium_netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS, EquipmentSlot.LEGS, GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_EQUIPMENT, 10);
    public static final Item RED_TIBERIUM_NETHERITE_BOOTS = armor("red_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_EQUIPMENT, 7);
    public static final Item SULFURIC_TIBERIUM_NETHERITE_HELMET = armor("sulfuric_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT, 8);
    public static final Item SULFURIC_TIBERIUM_NETHERITE_BOOTS = armor("sulfuric_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT, 4);
    public static final Item SULFURIC_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("sulfuric_tiberium_infused_elytra", GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 13);

    /**
     * Both maps are keyed by player UUID and hold an absolute server tick value.
     */
    private static final Map<UUID, Long> ARMOR_ACTION_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Long> ARMOR_ACTION_ACTIVE_UNTIL = new HashMap<>();

    private static boolean wearingFullBlueTiberiumNetherite(ServerPlayer player) {
        // The chest slot accepts either the chestplate or the matching infused elytra. The other
        // three slots must hold the exact set pieces.
        return player.getItemBySlot(EquipmentSlot.HEAD).is(BLUE_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(BLUE_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(BLUE_TIBERIUM_INFUSED_ELYTRA))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(BLUE_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(BLUE_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean wearingFullRedTiberiumNetherite(ServerPlayer player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(RED_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(RED_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(RED_TIBERIUM_INFUSED_ELYTRA))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(RED_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(RED_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean wearingFullSulfuricTiberiumNetherite(ServerPlayer player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(SULFURIC_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(SULFURIC_TIBERIUM_INFUSED_ELYTRA))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(SULFURIC_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(SULFURIC_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean wearingFullEnderTiberiumNetherite(ServerPlayer player) {
        // The ender set accepts three chest items, including the elytra chestplate.
        return player.getItemBySlot(EquipmentSlot.HEAD).is(ENDER_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(ENDER_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(ENDER_TIBERIUM_INFUSED_ELYTRA)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(ENDER_TIBERIUM_ELYTRA_CHESTPLATE))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(ENDER_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(ENDER_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean isTiberiumCrystalSword(ItemStack stack) {
        return stack.is(GREEN_TIBERIUM_CRYSTAL_SWORD)
                || stack.is(BLUE_TIBERIUM_CRYSTAL_SWORD)
                || stack.is(RED_TIBERIUM_CRYSTAL_SWORD)
                || stack.is(SULFURIC_TIBERIUM_SWORD)
                || stack.is(ENDER_TIBERIUM_CRYSTAL_SWORD);
    }

    private static boolean readyForAction(ServerPlayer player, String action, long now) {
        Long until = ARMOR_ACTION_COOLDOWNS.get(player.getUUID());
        return until == null || now >= until;
    }

    private static void addSilentEffect(ServerPlayer player, MobEffect effect, int duration) {
        // The effect is not ambient and shows no particles, but its icon is still shown.
        player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), duration, 0, false, false, true), null);
    }

    private static void addSilentEffect(ServerPlayer player, Holder<MobEffect> effect, int duration) {
        player.addEffect(new MobEffectInstance(effect, duration, 0, false, false, true), null);
    }

    // Crouching with a tiberium crystal sword while in full red or sulfuric armor triggers the set's ability.
    private static int activateArmorAction(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        // Returns 0 without changing any state unless every condition holds. The sword may be in
        // either hand.
        if (!player.isCrouching()) return 0;
        if (!isTiberiumCrystalSword(player.getMainHandItem()) && !isTiberiumCrystalSword(player.getOffhandItem())) return 0;

        // The server tick count is the clock. 600 ticks is a 30 second cooldown and 400 ticks is a
        // 20 second effect.
        long now = player.level().getServer().getTickCount();
        if (wearingFullRedTiberiumNetherite(player) || wearingFullSulfuricTiberiumNetherite(player)) {
            if (!readyForAction(player, "key", now)) return 0;
            // Both sets share this one cooldown entry per player, so using either ability blocks
            // the other for 600 ticks. The cooldown is stored before any effect is applied.
            ARMOR_ACTION_COOLDOWNS.put(player.getUUID(), now + 600);
            // The red set is checked first. Any other set that passed the check above is the
            // sulfuric set.
            if (wearingFullRedTiberiumNetherite(player)) {
                addSilentEffect(player, GreenTiberiumWastelands.RED_ARMOR_COOLDOWN, 600);
                addSilentEffect(player, MobEffects.INVISIBILITY, 400);
            } else {
                // Only the sulfuric ability records an active window, which isSulfuricArmorActive
                // reads.
                ARMOR_ACTION_ACTIVE_UNTIL.put(player.getUUID(), now + 400);
                addSilentEffect(player, GreenTiberiumWastelands.SULFURIC_ARMOR_COOLDOWN, 600);
                addSilentEffect(player, SPONTANEOUS_COMBUSTION, 400);
            }
            return 1;
        }
        return 0;
    }

    private static boolean isSulfuricArmorActive(ServerPlayer player, long now) {
        Long until = ARMOR_ACTION_ACTIVE_UNTIL.get(player.getUUID());
        // The window counts only while the full sulfuric set is still worn. Removing a piece ends
        // it early.
        if (until != null && now < until && wearingFullSulfuricTiberiumNetherite(player)) {
            return true;
        }
        // Expired or invalid entries are dropped here, so the map does not keep stale windows.
        ARMOR_ACTION_ACTIVE_UNTIL.remove(player.getUUID());
        return false;
    }

    private static void launchTiberiumShockwave(ServerPlayer player) {
        // This searches the player's bounding box grown by 8 blocks on each side, and only living
        // entities other than the player are pushed.
        for (Entity entity : player.level().getEntities(player, player.getBoundingBox().inflate(8), candidate -> candidate instanceof LivingEntity && candidate != player)) {
            Vec3 away = entity.position().subtract(player.position());
            // A target standing almost on the player gives a near-zero offset that cannot be
            // normalized to a usable direction. Such a target is pushed along +Z instead.
            if (away.lengthSqr() < 0.01) away = new Vec3(0, 0, 1);
            away = away.normalize();
            // The horizontal push is scaled by 1.8 along the unit direction, and the upward push
            // is a fixed 0.65, so every target gets the same lift however far away it is.
            entity.push(away.x * 1.8, 0.65, away.z * 1.8);
        }
        // Particles are sent only when the level is a server level. 30 poofs spread 2 blocks
        // horizontally at chest height.
        if (player.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.POOF, player.getX(), player.getY() + 1.0, player.getZ(), 30, 2.0, 0.4, 2.0, 0.15);
        }
    }

    private static void launchEnderPearl(ServerPlayer player) {
        ThrownEnderpearl pearl = new ThrownEnderpearl(EntityType.ENDER_PEARL, player.level());
        pearl.setOwner(player);
        // The pearl spawns 0.1 below eye height and flies along the look direction at speed 1.5.
        // The player is its owner.
        pearl.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
        pearl.setDeltaMovement(player.getLookAngle().scale(1.5));
        player.level().addFreshEntity(pearl);
    }

    public static boolean isIchorImmune(LivingEntity entity) {
        if (entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_TIBERIUM_IMMUNITY)) ||
                entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT)) ||
                entity.getType() == ICHOR_BLAZE ||
                entity.getType() == ICHOR_SWINE ||
                entity.getType() == ICHOR_FIEND ||
                entity.getType() == SCRIN_BUZZER ||
                entity.getType() == OLD_ONE_REAVER ||
                entity.getType() == OLD_ONE_STALKER ||
                entity.getType() == OLD_ONE_EXECUTIONER ||
                entity.getType() == OLD_ONE_WARDEN ||
                entity.getType() == OLD_ONE_HUNTER) {
            return true;
        }
        // Without an immunity effect or an immune type, all four upgraded chemical warrior pieces
        // must be worn. Three pieces give no immunity.
        return entity.getItemBySlot(EquipmentSlot.HEAD).is(UPGRADED_CHEMICAL_WARRIOR_HELMET) &&
                entity.getItemBySlot(EquipmentSlot.CHEST).is(UPGRADED_CHEMICAL_WARRIOR_CHESTPLATE) &&
                entity.getItemBySlot(EquipmentSlot.LEGS).is(UPGRADED_CHEMICAL_WARRIOR_LEGGINGS) &&
                entity.getItemBySlot(EquipmentSlot.FEET).is(UPGRADED_CHEMICAL_WARRIOR_BOOTS);
    }

    public static void applyIchorSickness(LivingEntity entity, int duration) {
        // Effects are applied only on the server, and immune entities are skipped. forceAddEffect
        // is used so that this effect is added even where the entity would normally refuse it.
        if (entity.level().isClientSide() || isIchorImmune(entity)) return;
        entity.forceAddEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_SICKNESS), duration, 0), null);
    }

    public static boolean isTiberiumLifeform(LivingEntity entity) {
        return entity.getType() == BABY_TIBERIUM_MUTANT ||
                entity.getType() == BABY_BLUE_TIBERIUM_MUTANT ||
                entity.getType() == BABY_RED_TIBERIUM_MUTANT ||
                entity.getType() == ENDER_TIBERIUM_ENDERMAN ||
                entity.getType() == BABY_ENDER_TIBERIUM_ENDERMAN ||
                entity instanceof GreenTiberiumInfectedFish ||
                entity.getType() == TIBERIUM_MUTANT ||
                entity.getType() == TIBERIUM_TARANTULA ||
                entity.getType() == TIBERIUM_FIEND ||
                entity.getType() == BLUE_TIBERIUM_MUTANT ||
                entity.getType() == BLUE_TIBERIUM_TARANTULA ||
                entity.getType() == BLUE_TIBERIUM_FIEND ||
                entity.getType() == BLUE_TIBERIUM_FISH ||
                entity.getType() == RED_TIBERIUM_MUTANT ||
                entity.getType() == RED_TIBERIUM_TARANTULA ||
                entity.getType() == RED_TIBERIUM_FIEND ||
                entity.getType() == RED_TIBERIUM_FISH ||
                entity.getType() == VICEROID ||
                entity.getType() == ENDER_VICEROID ||
                entity.getType() == TIBERIUM_FLOATER ||
                entity.getType() == TIBERIUM_INFECTED_GHAST ||
                entity.getType() == TIBERIUM_INFECTED_PIGLIN ||
                entity.getType() == TIBERIUM_INFECTED_HOGLIN ||
                entity.getType() == TIBERIUM_RESEARCHER;
    }

    public static boolean isElectricVulnerableTiberiumLifeform(LivingEntity entity) {
        // Floaters count as tiberium lifeforms but are not vulnerable to electric damage.
        return isTiberiumLifeform(entity) && entity.getType() != TIBERIUM_FLOATER;
    }

    public static MobEffectInstance newViceroidGasSickness(Viceroid source) {
        // A fixed 200 ticks, which is 10 seconds, at amplifier 0.
        return new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_GAS_SICKNESS), 200, 0);
    }

    public static MobEffectInstance newAcidicTiberiumSickness(int duration, int amplifier) {
        return new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY), duration, amplifier);
    }

    // Deals damage while restoring the entity's previous motion, so the hit causes no knockback.
    public static boolean hurtWithoutKnockback(ServerLevel level, LivingEntity entity, DamageSource source, float damage) {
        Vec3 motionBeforeDamage = entity.getDeltaMovement();
        boolean hurt = entity.hurtServer(level, source, damage);
        // The hit may change the entity's velocity, so the velocity saved before the hit is put
        // back. Only knockback is cancelled; the damage and its return value are kept.
        entity.setDeltaMovement(motionBeforeDamage);
        return hurt;
    }

    private static final class TiberiumSicknessEffect extends MobEffect {
        private final int heartsPerTick;

        private TiberiumSicknessEffect(int heartsPerTick) {
            super(MobEffectCategory.HARMFUL, 0x39FF55);
            this.heartsPerTick = heartsPerTick;
        }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            // Returning false removes the effect, so an entity that cannot be harmed loses the
            // sickness instead of keeping it.
            if (!isTiberiumSicknessVulnerable(entity)) return false;
            // The damage type follows the strength: 3 or more hearts uses the red type, exactly 2
            // the blue type, and anything lower the green type.
            ResourceKey<DamageType> damageType = heartsPerTick >= 3 ? RED_TIBERIUM_SICKNESS_DAMAGE : heartsPerTick == 2 ? BLUE_TIBERIUM_SICKNESS_DAMAGE : GREEN_TIBERIUM_SICKNESS_DAMAGE;
            DamageSource source = level.damageSources().source(damageType);
            // One heart is 2 health, so 1 heart per tick deals 2 health and 3 hearts per tick deal
            // 6 health. Because this runs every tick, 1 heart per tick adds up to 40 health per
            // second at 20 ticks per second.
            hurtWithoutKnockback(level, entity, source, 2.0f * heartsPerTick);
            // This check runs right after the damage, so only a victim this tick's hit left dying
            // is handed to the conversion.
            if (entity.isDeadOrDying()) {
                Viceroid.convertVictim(level, entity, source);
            }
            return true;
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
            // Damage applies on every tick of the effect, regardless of amplifier.
            return true;
        }
    }

    private static final class WeaponInducedTiberiumSicknessEffect extends MobEffect {
        private final int heartsPerTick;
        private final ResourceKey<DamageType> damageType;

        private WeaponInducedTiberiumSicknessEffect(int heartsPerTick, ResourceKey<DamageType> damageType, int color) {
            super(MobEffectCategory.HARMFUL, color);
            this.heartsPerTick = heartsPerTick;
            this.damageType = damageType;
        }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            if (!isTiberiumSicknessVulnerable(entity)) return false;
            DamageSource source = level.damageSources().source(damageType);
            hurtWithoutKnockback(level, entity, source, 2.0f * heartsPerTick);
            return true;
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
            return true;
        }
    }

    private static final class TiberiumGasSicknessEffect extends MobEffect {
        private TiberiumGasSicknessEffect() {
            super(MobEffectCategory.HARMFUL, 0x49DD55);
        }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            // Tiberium lifeforms return false, which removes the gas sickness from them on its
            // first applied tick.
            if (isTiberiumLifeform(entity)) return false;
            DamageSource source = level.damageSources().source(VICEROID_GAS_SICKNESS_DAMAGE);
            // The sword-sickness tag is removed before the damage, so the tag is already gone when
            // the death check below runs.
            entity.entityTags().remove("green_tiberium_wastelands_sword_sickness");
            hurtWithoutKnockback(level, entity, source, 2.0f);
            if (entity.isDeadOrDying()) {
                Viceroid.convertVictim(level, entity, source);
            }
            return true;
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
            // Applies once every 20 ticks, which is 2 health, or one heart, per second.
            return tick % 20 == 0;
        }
    }

    private static final class TiberiumAcidityEffect extends MobEffect {
        private TiberiumAcidityEffect() {
            super(MobEffectCategory.HARMFUL, 0xD5A51E);
        }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            // Protection removes the effect outright as well as returning false, so it does not
            // wait for the effect to expire.
            if (isProtectedFromTiberiumAcidity(entity)) {
                entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY));
                return false;
            }
            // Tiberium lifeforms keep the acidity effect but take no burn damage from it.
            if (!isTiberiumLifeform(entity)) {
                hurtWithoutKnockback(level, entity, level.damageSources().source(SULFURIC_TIBERIUM_BURN_DAMAGE), 2.0f);
            }
            return true;
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
            // Burns once every 20 ticks for 2 health, whatever the amplifier.
            return tick % 20 == 0;
        }
    }
}
