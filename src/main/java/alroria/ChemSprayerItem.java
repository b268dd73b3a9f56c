/*
 * Implements a gas sprayer item that runs in one of two modes, chosen by inventoryLoaded. In
 * loader mode, using it picks a random profile whose cartridge is in the player's inventory. It
 * consumes one cartridge and swaps the held stack for that profile's loaded sprayer, set to a full
 * shot count. In firing mode, it reads the shot count from custom data and casts a beam that stops
 * at the first block. It hits the nearest living entity crossing the beam, applies the first
 * profile's sickness effect and draws dust particles along the beam. It then decrements the count
 * and swaps to CHEMICAL_SPRAYER when the count reaches zero. Each hit tags the target with the
 * shooter and an expiry time, so effectDamageSource can credit later effect damage to that player.
 */
package alroria;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ChemSprayerItem extends Item {
    /**
     * Maximum beam reach in blocks, used both for the block pick and for the entity search.
     */
    private static final double RANGE = 14.0;
    /**
     * Cooldown applied after each shot; loading a sprayer sets no cooldown.
     */
    private static final int COOLDOWN_TICKS = 4;
    /**
     * Written on every load and shown as the denominator in the name and tooltip.
     */
    private static final int SHOTS_PER_CARTRIDGE = 100;
    /**
     * Key inside the CUSTOM_DATA tag; a missing key reads as 0 shots.
     */
    private static final String REMAINING_SHOTS_KEY = "TiberiumGasShots";
    /**
     * Entity-tag prefixes; the owner tag ends in the player's UUID, the expiry tag in a game time.
     */
    private static final String EFFECT_OWNER_PREFIX = "green_tiberium_wastelands_chem_sprayer_owner=";
    private static final String EFFECT_EXPIRY_PREFIX = "green_tiberium_wastelands_chem_sprayer_expiry=";
    /**
     * Immutable copy; firing mode only ever uses index 0, while loader mode chooses among all
     * entries.
     */
    private final List<GasProfile> profiles;
    private final boolean inventoryLoaded;

    public ChemSprayerItem(Properties properties, Item cartridge, Supplier<MobEffect> sickness,
                           float red, float green, float blue) {
        // Builds a single-profile firing sprayer; the null loadedSprayer is only read in loader
        // mode, so it is never used here.
        this(properties, List.of(new GasProfile(cartridge, null, sickness, red, green, blue)), false);
    }

    public ChemSprayerItem(Properties properties, List<GasProfile> profiles, boolean inventoryLoaded) {
        super(properties);
        this.profiles = List.copyOf(profiles);
        this.inventoryLoaded = inventoryLoaded;
    }

    /**
     * Colour components are fractions from 0 to 1, scaled to 0..255 when packed for particles;
     * sickness is resolved only when a target is hit.
     */
    public record GasProfile(Item cartridge, Item loadedSprayer,
                             Supplier<MobEffect> sickness,
                             float red, float green, float blue) {}

    @Override
    public Component getName(ItemStack stack) {
        // Appends a "remaining/max" suffix; a stack without the shots key shows 0.
        return super.getName(stack).copy().append(Component.translatable(
                "item.green-tiberium-wastelands-o6nab5xv.chem_sprayer_shots_suffix",
                getShotsRemaining(stack), SHOTS_PER_CARTRIDGE));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, display, tooltip, tooltipFlag);
        tooltip.accept(Component.translatable(
                "item.green-tiberium-wastelands-o6nab5xv.chem_sprayer_shots",
                getShotsRemaining(stack), SHOTS_PER_CARTRIDGE));
        if (inventoryLoaded) {
            tooltip.accept(Component.translatable("item.green-tiberium-wastelands-o6nab5xv.chem_sprayer_load_hint"));
        }
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack sprayer = player.getItemInHand(hand);
        // Client returns SUCCESS without changing anything; all loading, firing and stack swaps
        // happen on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        if (!(level instanceof ServerLevel serverLevel) || player.getCooldowns().isOnCooldown(sprayer)) {
            return InteractionResult.FAIL;
        }

        if (inventoryLoaded) {
            List<Integer> availableProfiles = findAvailableProfiles(player);
            if (availableProfiles.isEmpty()) {
                return InteractionResult.FAIL;
            }
            // Picks uniformly among profiles with ammo, e.g. with three profiles and cartridges
            // for 0 and 2, available is [0, 2] and nextInt(2) chooses one.
            int selectedProfile = availableProfiles.get(level.getRandom().nextInt(availableProfiles.size()));
            GasProfile selected = profiles.get(selectedProfile);
            // The returned stack is the one held in the inventory slot, so shrink below removes
            // the cartridge from the inventory.
            ItemStack ammo = findCartridge(player, selected.cartridge());
            if (ammo.isEmpty()) {
                return InteractionResult.FAIL;
            }
            // Creative players load without spending a cartridge.
            if (!player.getAbilities().instabuild) {
                ammo.shrink(1);
            }
            // The new stack carries over damage, enchantments and custom name, then gets a full
            // shot count.
            ItemStack loadedSprayer = transferSprayerState(sprayer, selected.loadedSprayer());
            setShotsRemaining(loadedSprayer, SHOTS_PER_CARTRIDGE);
            player.setItemInHand(hand, loadedSprayer);
            player.sendSystemMessage(Component.translatable(
                    "message.green-tiberium-wastelands-o6nab5xv.chem_sprayer_loaded",
                    Component.translatable(selected.cartridge().getDescriptionId())));
            return InteractionResult.SUCCESS;
        }

        int shotsRemaining = getShotsRemaining(sprayer);
        // An empty sprayer, including one with no shots key, is swapped back to the unloaded
        // sprayer without firing or a cooldown.
        if (shotsRemaining <= 0) {
            player.setItemInHand(hand, transferSprayerState(
                    sprayer, GreenTiberiumWastelands.CHEMICAL_SPRAYER));
            return InteractionResult.SUCCESS;
        }
        GasProfile profile = profiles.get(0);

        Vec3 start = player.getEyePosition();
        Vec3 direction = player.getLookAngle().normalize();
        // The beam ends at the first block hit, ignoring fluids; on a miss it runs the full RANGE.
        final HitResult blockHit = player.pick(RANGE, 0.0F, false);
        final double unobstructedRange = blockHit.getType() == HitResult.Type.MISS
                ? RANGE : start.distanceTo(blockHit.getLocation());
        Vec3 end = start.add(direction.scale(unobstructedRange));
        LivingEntity target = null;
        Vec3 targetPoint = null;
        // Starts at the squared beam length, so only intercepts within the beam qualify; all
        // comparisons use squared distances.
        double closestDistance = unobstructedRange * unobstructedRange;
        // Stretches the player's box along the beam and pads it by 1, giving a cheap candidate set
        // before the precise clip test.
        AABB searchBox = player.getBoundingBox()
                .expandTowards(direction.scale(unobstructedRange)).inflate(1.0);
        for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, searchBox,
                entity -> entity != player && entity.isAlive() && entity.isPickable())) {
            // Each candidate box is widened by 0.35 for forgiving aim; clip returns the first
            // point where the segment enters it.
            Optional<Vec3> intercept = candidate.getBoundingBox()
                    .inflate(0.35).clip(start, end);
            if (intercept.isPresent()) {
                double distance = start.distanceToSqr(intercept.get());
                if (distance < closestDistance) {
                    closestDistance = distance;
                    target = candidate;
                    targetPoint = intercept.get();
                }
            }
        }
        // The beam end moves to the hit point, so particles stop at the target.
        if (target != null) {
            end = targetPoint;
            // Immune targets still block the beam but get neither the effect nor the owner tags.
            if (!GreenTiberiumWastelands.hasTiberiumImmunity(target)) {
                // The effect lasts 180 ticks at amplifier 0, matching the 180-tick expiry written
                // by rememberEffectOwner.
                target.addEffect(new MobEffectInstance(
                        BuiltInRegistries.MOB_EFFECT.wrapAsHolder(profile.sickness().get()), 180, 0), player);
                rememberEffectOwner(target, player, serverLevel);
            }
        }

        Vec3 span = end.subtract(start);
        // Uses 1.5 puffs per block with a floor of 5, e.g. a 14-block beam gives 21 puffs, while a
        // 2-block beam gives 3, raised to 5.
        int puffs = Math.max(5, (int) (span.length() * 1.5));
        // Packs RGB into one int, e.g. red 0.2, green 1.0, blue 0.3 gives (51 << 16) | (255 << 8)
        // | 76, since the int casts truncate 76.5 to 76.
        int packedColor = ((int) (profile.red() * 255.0F) << 16)
                | ((int) (profile.green() * 255.0F) << 8)
                | (int) (profile.blue() * 255.0F);
        DustParticleOptions gas = new DustParticleOptions(packedColor, 1.15F);
        // Starting at i = 1 keeps the first puff off the player's eyes; the last puff lands
        // exactly on end.
        for (int i = 1; i <= puffs; i++) {
            Vec3 point = start.add(span.scale((double) i / puffs));
            serverLevel.sendParticles(gas, point.x, point.y, point.z, 2, 0.12, 0.12, 0.12, 0.015);
        }
        // setShotsRemaining clamps at 0; a swapped stack gets none of this custom data, because
        // transferSprayerState copies only damage, enchantments and name.
        int shotsAfterUse = shotsRemaining - 1;
        setShotsRemaining(sprayer, shotsAfterUse);
        if (shotsAfterUse == 0) {
            ItemStack emptyCapsule = new ItemStack(GreenTiberiumWastelands.EMPTY_TIBERIUM_GAS_CAPSULE);
            // If the inventory has no room, the empty capsule is dropped in the world instead.
            if (!player.getInventory().add(emptyCapsule)) {
                player.drop(emptyCapsule, false);
            }
        }
        // Durability is lost before the swap below, so the replacement stack copies the updated
        // damage.
        sprayer.hurtAndBreak(1, player, hand);
        if (shotsAfterUse == 0) {
            player.setItemInHand(hand, transferSprayerState(
                    sprayer, GreenTiberiumWastelands.CHEMICAL_SPRAYER));
        }
        player.getCooldowns().addCooldown(sprayer, COOLDOWN_TICKS);
        return InteractionResult.SUCCESS;
    }

    /**
     * Damage is clamped to maxDamage - 1 so the copy never lands on its break point, e.g. source
     * damage 300 with target max 250 gives 249. Items without durability skip this step.
     */
    private ItemStack transferSprayerState(ItemStack source, Item targetItem) {
        ItemStack target = new ItemStack(targetItem);
        int maxDamage = target.getMaxDamage();
        if (maxDamage > 0) {
            target.setDamageValue(Math.min(source.getDamageValue(), maxDamage - 1));
        }
        target.copyFrom(DataComponents.ENCHANTMENTS, source);
        target.copyFrom(DataComponents.CUSTOM_NAME, source);
        return target;
    }

    /**
     * Returns profile indices in list order for each cartridge found in any slot; the list is
     * empty when none are present.
     */
    private List<Integer> findAvailableProfiles(Player player) {
        List<Integer> available = new ArrayList<>();
        for (int i = 0; i < profiles.size(); i++) {
            if (!findCartridge(player, profiles.get(i).cartridge()).isEmpty()) {
                available.add(i);
            }
        }
        return available;
    }

    /**
     * Scans every container slot and returns the first matching stack itself, or EMPTY when none
     * matches.
     */
    private ItemStack findCartridge(Player player, Item cartridge) {
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack candidate = player.getInventory().getItem(slot);
            if (candidate.is(cartridge)) {
                return candidate;
            }
        }
        return ItemStack.EMPTY;
    }

    private int getShotsRemaining(ItemStack sprayer) {
        // Works on a copy of the tag; a missing component or key yields 0 through orElse.
        return sprayer.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
                .copyTag().getInt(REMAINING_SHOTS_KEY).orElse(0);
    }

    private void setShotsRemaining(ItemStack sprayer, int shots) {
        // Negative counts are stored as 0; update rewrites the component with the key set.
        CustomData.update(DataComponents.CUSTOM_DATA, sprayer,
                tag -> tag.putInt(REMAINING_SHOTS_KEY, Math.max(0, shots)));
    }

    // Stores the attacking player and an expiry time as entity tags so effect damage can be credited
    private static void rememberEffectOwner(LivingEntity target, Player player, ServerLevel level) {
        // Clearing old tags first keeps at most one owner and one expiry tag, so the latest
        // shooter wins and the timer restarts.
        target.entityTags().removeIf(tag -> tag.startsWith(EFFECT_OWNER_PREFIX)
                || tag.startsWith(EFFECT_EXPIRY_PREFIX));
        target.entityTags().add(EFFECT_OWNER_PREFIX + player.getUUID());
        // Expiry is the current game time plus 180 ticks, the same length as the applied effect.
        target.entityTags().add(EFFECT_EXPIRY_PREFIX + (level.getGameTime() + 180L));
    }

    /**
     * Returns a player-attack source only when both tags exist, parse, have not expired and the
     * owner is found in this level. Otherwise it clears the tags and falls back to magic damage.
     * For example, tagged at time 1000 gives expiry 1180: at 1180 the player is still credited,
     * and at 1181 the tags are dropped.
     */
    public static DamageSource effectDamageSource(ServerLevel level, LivingEntity target) {
        String ownerTag = null;
        String expiryTag = null;
        for (String tag : target.entityTags()) {
            if (tag.startsWith(EFFECT_OWNER_PREFIX)) {
                ownerTag = tag;
            } else if (tag.startsWith(EFFECT_EXPIRY_PREFIX)) {
                expiryTag = tag;
            }
        }
        if (ownerTag != null && expiryTag != null) {
            try {
                long expiresAt = Long.parseLong(expiryTag.substring(EFFECT_EXPIRY_PREFIX.length()));
                UUID ownerId = UUID.fromString(
                        ownerTag.substring(EFFECT_OWNER_PREFIX.length()));
                if (level.getGameTime() <= expiresAt) {
                    Player owner = level.getPlayerByUUID(ownerId);
                    if (owner != null) {
                        return level.damageSources().playerAttack(owner);
                    }
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Reached for missing, malformed or expired tags, or an absent owner; valid tags are left
        // in place only on the credited path.
        target.entityTags().removeIf(tag -> tag.startsWith(EFFECT_OWNER_PREFIX)
                || tag.startsWith(EFFECT_EXPIRY_PREFIX));
        return level.damageSources().magic();
    }
}
