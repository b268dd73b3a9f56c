/*
 * Drives the mod's sickness, gas, acidity, ichor, cure and brewing rules through the booted game.
 * Each test lays a stone floor at a fresh area with floor(), spawns mobs with spawn() or takes the
 * harness player, then applies an effect, item or block. It advances whole game ticks through
 * GameHarness and checks health, last damage type, effects or entity tags. All helpers act on the
 * one overworld that level() returns, so anything a test places stays in that level while its
 * ticks run. assertHurtBy pairs an exact health value with the type of the last hit, which is how
 * most tests tell which rule did the damage.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import org.junit.jupiter.api.Test;

class EffectsAndBrewingTest {
    /**
     * Entity tag that the viceroid gas test adds by hand and then expects the gas tick to remove;
     * the assertion only passes if the tag the mod removes has exactly this text.
     */
    private static final String SWORD_MARK = "green_tiberium_wastelands_sword_sickness";

    /**
     * Wraps a registered MobEffect as the Holder that addEffect, hasEffect and getEffect take; the
     * effect must already be in the built-in registry for the wrap to work.
     */
    private static Holder<MobEffect> fx(MobEffect effect) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
    }

    private static ServerLevel level() {
        return GameHarness.overworld();
    }

    /** A fresh area with a stone floor under it. */
    private static BlockPos floor() {
        BlockPos at = GameHarness.area();
        // Covers a 17×17 square one block below the returned position (x and z from -8 to 8) with
        // stone. Flag 3 makes each change update neighbours and reach clients, so mobs spawned at
        // the returned position stand on solid ground when the ticks start.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level().setBlock(at.offset(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
        return at;
    }

    private static <T extends Mob> T spawn(EntityType<T> type, BlockPos pos) {
        // create builds the mob but leaves it out of the world; snapTo centres it on the block
        // (x+0.5, z+0.5) with yaw and pitch 0, and only addFreshEntity makes it tick.
        T mob = type.create(level(), EntitySpawnReason.SPAWN_ITEM_USE);
        mob.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        level().addFreshEntity(mob);
        return mob;
    }

    private static void assertHurtBy(LivingEntity entity, float health, ResourceKey<DamageType> type) {
        // Health is compared within 1.0E-4 to absorb float rounding; the supplier builds the
        // message with the real last damage source only when the type check fails.
        assertEquals(health, entity.getHealth(), 1.0E-4F);
        assertTrue(entity.getLastDamageSource().is(type), () -> "damage " + entity.getLastDamageSource());
    }

    // Sickness hurts 2 per tier with the tier's colour (>= 3 red); tried every tick, it lands again once vanilla's 10-tick hurt cooldown allows.
    @Test
    void sicknessTiersHurtInTheirColour() {
        BlockPos at = floor();
        MobEffect[] tiers = {TIBERIUM_SICKNESS, TIBERIUM_SICKNESS_II, TIBERIUM_SICKNESS_III, TIBERIUM_SICKNESS_IV};
        // types[i] is the damage type expected for tiers[i]; tiers III and IV both map to the red
        // key, so the colour changes only up to the third tier.
        ResourceKey<DamageType>[] types = new ResourceKey[] {GREEN_TIBERIUM_SICKNESS_DAMAGE, BLUE_TIBERIUM_SICKNESS_DAMAGE,
                RED_TIBERIUM_SICKNESS_DAMAGE, RED_TIBERIUM_SICKNESS_DAMAGE};
        Mob[] hoglins = new Mob[4];
        for (int i = 0; i < 4; i++) {
            hoglins[i] = spawn(EntityType.HOGLIN, at.offset(2 * i, 0, 0));
            // Every tier gets amplifier 0 and 60 ticks, so the differing damage comes from which
            // effect is used, not from the amplifier.
            hoglins[i].addEffect(new MobEffectInstance(fx(tiers[i]), 60, 0));
        }
        // After one tick each tier i+1 has hit once for 2*(i+1): the third hoglin (index 2) loses
        // 6 and its last hit has the red damage type.
        GameHarness.ticks(1);
        for (int i = 0; i < 4; i++) assertHurtBy(hoglins[i], hoglins[i].getMaxHealth() - 2 * (i + 1), types[i]);
        // Ten more ticks let exactly one more hit land per tier, so the loss doubles; the fourth
        // hoglin ends at max health minus 4*4 = 16.
        GameHarness.ticks(10);
        for (int i = 0; i < 4; i++) assertEquals(hoglins[i].getMaxHealth() - 4 * (i + 1), hoglins[i].getHealth());
    }

    // Lifeforms shed every sickness unharmed; the infected piglin is the one lifeform still harmed.
    @Test
    void sicknessesLeaveTiberiumLifeformsButHurtTheInfectedPiglin() {
        BlockPos at = floor();
        Mob mutant = spawn(TIBERIUM_MUTANT, at.offset(4, 0, 0));
        Mob piglin = spawn(TIBERIUM_INFECTED_PIGLIN, at.offset(-4, 0, 0));
        // The mutant gets three different sickness effects at once, so a single tick shows all
        // three being shed together.
        for (MobEffect effect : new MobEffect[] {TIBERIUM_SICKNESS_III, WEAPON_INDUCED_TIBERIUM_SICKNESS_III, TIBERIUM_GAS_SICKNESS}) {
            mutant.addEffect(new MobEffectInstance(fx(effect), 200, 0));
        }
        piglin.addEffect(new MobEffectInstance(fx(TIBERIUM_SICKNESS_III), 200, 0));
        GameHarness.ticks(1);
        assertTrue(mutant.getActiveEffects().isEmpty());
        // Full health shows no hit landed before the effects were removed in that same tick.
        assertEquals(mutant.getMaxHealth(), mutant.getHealth());
        // Sickness III at amplifier 0 takes 6 from the piglin in one tick, the same amount the
        // third tier takes from a hoglin.
        assertHurtBy(piglin, piglin.getMaxHealth() - 6.0F, RED_TIBERIUM_SICKNESS_DAMAGE);
    }

    // A crystal sword hit leaves weapon-induced sickness that burns 3 hearts (red) whenever the hurt cooldown lets it land.
    @Test
    void redCrystalSwordHitLeavesWeaponSickness() {
        BlockPos at = floor();
        ServerPlayer player = GameHarness.player(at);
        Mob hoglin = spawn(EntityType.HOGLIN, at.offset(0, 0, 2));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(RED_TIBERIUM_CRYSTAL_SWORD));
        GameHarness.ticks(1);
        player.attack(hoglin);
        assertTrue(hoglin.hasEffect(fx(WEAPON_INDUCED_TIBERIUM_SICKNESS_III)));
        // The swing's own damage is read back rather than computed, so only the sickness damage
        // that follows it is checked.
        float afterHit = hoglin.getHealth();
        GameHarness.ticks(20);
        // 12 is two 6-point sickness hits within these 20 ticks; the last hit must carry the red
        // sickness type, not the sword's attack type.
        assertHurtBy(hoglin, afterHit - 12.0F, RED_TIBERIUM_SICKNESS_DAMAGE);
    }

    // Gas hits 2 every 20 ticks and wipes the sword mark.
    @Test
    void viceroidGasHurtsEveryTwentyTicksAndClearsTheSwordMark() {
        Mob hoglin = spawn(EntityType.HOGLIN, floor());
        hoglin.entityTags().add(SWORD_MARK);
        // The gas instance comes from the mod's own factory, called with null; the expected damage
        // type below is the viceroid gas key.
        hoglin.addEffect(newViceroidGasSickness(null));
        float full = hoglin.getHealth();
        GameHarness.ticks(1);
        // The first tick both lands a 2-point hit and removes the sword mark.
        assertHurtBy(hoglin, full - 2.0F, VICEROID_GAS_SICKNESS_DAMAGE);
        assertFalse(hoglin.entityTags().contains(SWORD_MARK));
        // Ticks 2 to 20 bring no hit and tick 21 brings the second, which makes the period 20
        // ticks: full − 2, then full − 4.
        GameHarness.ticks(19);
        assertEquals(full - 2.0F, hoglin.getHealth());
        GameHarness.ticks(1);
        assertEquals(full - 4.0F, hoglin.getHealth());
    }

    // A victim the gas leaves dying becomes a viceroid where it stood.
    @Test
    void viceroidGasKillConvertsTheVictim() {
        BlockPos at = floor();
        Mob hoglin = spawn(EntityType.HOGLIN, at);
        // Health 2 equals one gas hit, so the first tick leaves the hoglin dying.
        hoglin.setHealth(2.0F);
        hoglin.addEffect(newViceroidGasSickness(null));
        GameHarness.ticks(1);
        assertTrue(hoglin.isRemoved());
        // The search box is the hoglin's box grown by one block on every side; exactly one
        // viceroid must stand in it once the hoglin is removed.
        assertEquals(1, level().getEntitiesOfClass(Viceroid.class, hoglin.getBoundingBox().inflate(1.0)).size());
    }

    // Sulfuric growth next to a mob gives acidity, which burns 2 per 20 ticks.
    @Test
    void sulfuricGrowthBurnsANearbyMobWithAcidity() {
        BlockPos at = floor();
        GameHarness.player(at);
        Mob hoglin = spawn(EntityType.HOGLIN, at.offset(0, 0, 4));
        // The crystal block goes one block east of the hoglin, on the same row, not under it.
        level().setBlock(at.offset(1, 0, 4), SULFURIC_TIBERIUM_CRYSTAL_BLOCK.defaultBlockState(), 3);
        // After six ticks the hoglin has acidity and exactly one 2-point burn has landed, so the
        // 20-tick period has not come round a second time.
        GameHarness.ticks(6);
        assertTrue(hoglin.hasEffect(fx(TIBERIUM_ACIDITY)));
        assertHurtBy(hoglin, hoglin.getMaxHealth() - 2.0F, SULFURIC_TIBERIUM_BURN_DAMAGE);
    }

    // The sulfuric pods and cluster have no collision; a mob standing inside one gets acidity and 4 s of fire.
    @Test
    void aMobInsideASulfuricPodOrClusterIsSetOnFire() {
        BlockPos at = floor();
        GameHarness.player(at).getAbilities().invulnerable = true;
        for (Block plant : new Block[] {SULFURIC_TIBERIUM_POD_STAGE_2, SULFURIC_TIBERIUM_CRYSTAL_CLUSTER}) {
            // The cluster goes four blocks east and the pod four west, both four blocks south, so
            // the two hoglins never share a plant.
            BlockPos pos = at.offset(plant == SULFURIC_TIBERIUM_CRYSTAL_CLUSTER ? 4 : -4, 0, 4);
            // The infested netherrack goes down first, so each plant already has its base under it
            // when it is placed.
            level().setBlock(pos.below(), SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState(), 3);
            level().setBlock(pos, plant.defaultBlockState(), 3);
            // The hoglin is spawned in the plant's own block, inside it rather than beside it.
            Mob hoglin = spawn(EntityType.HOGLIN, pos);
            GameHarness.ticks(1);
            assertTrue(hoglin.isOnFire(), plant.toString());
            assertTrue(hoglin.hasEffect(fx(TIBERIUM_ACIDITY)), plant.toString());
        }
    }

    // Fire resistance strips acidity outright; lifeforms other than the infected piglin never carry it; the piglin carries it unharmed.
    @Test
    void acidityIsStrippedByProtectionAndNeverBurnsLifeforms() {
        BlockPos at = floor();
        GameHarness.player(at).getAbilities().invulnerable = true; // no target, so the hostile lifeforms stay by the growth
        Mob hoglin = spawn(EntityType.HOGLIN, at.offset(0, 0, -4));
        hoglin.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0));
        // Fire resistance is added before the acidity, so both are active from the first tick.
        hoglin.addEffect(newAcidicTiberiumSickness(60, 0));
        Mob mutant = spawn(TIBERIUM_MUTANT, at.offset(5, 0, 0));
        Mob piglin = spawn(TIBERIUM_INFECTED_PIGLIN, at.offset(-5, 0, 0));
        level().setBlock(at.offset(5, 0, 0).above(), SULFURIC_TIBERIUM_CRYSTAL_CLUSTER.defaultBlockState(), 3);
        level().setBlock(at.offset(-5, 0, 0).above(), SULFURIC_TIBERIUM_CRYSTAL_CLUSTER.defaultBlockState(), 3);
        // 30 ticks would cover a 20-tick acidity burn; the hoglin still at full health shows the
        // acidity was stripped before any burn landed.
        GameHarness.ticks(30);
        assertFalse(hoglin.hasEffect(fx(TIBERIUM_ACIDITY)));
        assertEquals(hoglin.getMaxHealth(), hoglin.getHealth());
        assertFalse(mutant.hasEffect(fx(TIBERIUM_ACIDITY)));
        // The piglin keeps acidity from the cluster above it yet stays at full health after 30
        // ticks.
        assertTrue(piglin.hasEffect(fx(TIBERIUM_ACIDITY)));
        assertEquals(piglin.getMaxHealth(), piglin.getHealth());
    }

    // Breaking an ichor pod gives ichor sickness: 1 magic damage every 40 ticks.
    @Test
    void breakingAnIchorPodGivesIchorSickness() {
        BlockPos at = floor();
        ServerPlayer player = GameHarness.player(at);
        level().setBlock(at.offset(1, 0, 0), ICHOR_POD.defaultBlockState(), 3);
        player.gameMode.destroyBlock(at.offset(1, 0, 0));
        GameHarness.ticks(1);
        assertTrue(player.hasEffect(fx(ICHOR_SICKNESS)));
        assertEquals(19.0F, player.getHealth());
        assertTrue(player.getLastDamageSource().is(net.minecraft.world.damagesource.DamageTypes.MAGIC));
        GameHarness.ticks(39);
        assertEquals(19.0F, player.getHealth());
        GameHarness.ticks(1);
        assertEquals(18.0F, player.getHealth());
    }

    // The ichor immunity effect keeps sickness off; a full upgraded chemical warrior set sheds it unharmed.
    @Test
    void ichorImmunityBlocksAndShedsIchorSickness() {
        BlockPos at = floor();
        ServerPlayer player = GameHarness.player(at);
        player.addEffect(new MobEffectInstance(fx(ICHOR_TIBERIUM_IMMUNITY), 200, 0));
        level().setBlock(at.offset(1, 0, 0), ICHOR_POD.defaultBlockState(), 3);
        player.gameMode.destroyBlock(at.offset(1, 0, 0));
        assertFalse(player.hasEffect(fx(ICHOR_SICKNESS)));
        player.removeAllEffects();
        applyIchorSickness(player, 120);
        Item[] set = {UPGRADED_CHEMICAL_WARRIOR_HELMET, UPGRADED_CHEMICAL_WARRIOR_CHESTPLATE, UPGRADED_CHEMICAL_WARRIOR_LEGGINGS, UPGRADED_CHEMICAL_WARRIOR_BOOTS};
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < 4; i++) player.setItemSlot(slots[i], new ItemStack(set[i]));
        GameHarness.ticks(1);
        assertFalse(player.hasEffect(fx(ICHOR_SICKNESS)));
        assertEquals(20.0F, player.getHealth());
    }

    // The sprayed gas is credited to the shooter and its hits cause no knockback.
    @Test
    void chemSprayerGasHurtsForTheShooterWithoutKnockback() {
        BlockPos at = floor();
        ServerPlayer player = GameHarness.player(at);
        Mob hoglin = spawn(EntityType.HOGLIN, at.offset(0, 0, 3));
        player.getInventory().add(new ItemStack(CHEMICAL_SPRAYER));
        player.getInventory().add(new ItemStack(RED_TIBERIUM_GAS_CARTRIDGE));
        player.gameMode.useItem(player, level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        player.gameMode.useItem(player, level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        GameHarness.ticks(1);
        assertEquals(hoglin.getMaxHealth() - 6.0F, hoglin.getHealth());
        assertSame(player, hoglin.getLastDamageSource().getEntity());
        assertEquals(0.0, hoglin.getDeltaMovement().z);
    }

    // Once the owner window has lapsed the gas falls back to magic damage and drops the owner tags.
    @Test
    void weaponizedGasFallsBackToMagicWhenTheOwnerTagsLapse() {
        BlockPos at = floor();
        ServerPlayer player = GameHarness.player(at);
        Mob hoglin = spawn(EntityType.HOGLIN, at.offset(0, 0, 3));
        hoglin.entityTags().add("green_tiberium_wastelands_chem_sprayer_owner=" + player.getUUID());
        hoglin.entityTags().add("green_tiberium_wastelands_chem_sprayer_expiry=" + (level().getGameTime() - 1));
        hoglin.addEffect(new MobEffectInstance(fx(SULFURIC_WEAPONIZED_GAS_SICKNESS), 180, 0));
        GameHarness.ticks(1);
        assertHurtBy(hoglin, hoglin.getMaxHealth() - 5.0F, net.minecraft.world.damagesource.DamageTypes.MAGIC);
        assertTrue(hoglin.entityTags().stream().noneMatch(tag -> tag.startsWith("green_tiberium_wastelands_chem_sprayer_")));
    }

    // The marker effects resolve by id, and each of the four immunity markers strips acidity.
    @Test
    void markerEffectsResolveAndEachImmunityProtects() {
        // The last id is checked only for resolving; of the others, the first four are the
        // immunities tested below.
        for (String id : new String[] {"tiberium_immunity", "ichor_tiberium_immunity", "permanent_tiberium_cure", "permanent_ichor_tiberium_immunity",
                "blue_armor_ability_cooldown", "red_armor_ability_cooldown", "sulfuric_armor_ability_cooldown", "ender_armor_ability_cooldown",
                "spontaneous_combustion"}) {
            // id(...) builds the registry key from the bare name; a missing entry fails with the
            // name as the message.
            assertNotNull(BuiltInRegistries.MOB_EFFECT.getValue(id(id)), id);
        }
        BlockPos at = floor();
        MobEffect[] immunities = {TIBERIUM_IMMUNITY, ICHOR_TIBERIUM_IMMUNITY, PERMANENT_TIBERIUM_CURE_EFFECT, PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT};
        Mob[] hoglins = new Mob[4];
        for (int i = 0; i < 4; i++) {
            hoglins[i] = spawn(EntityType.HOGLIN, at.offset(2 * i, 0, 0));
            hoglins[i].addEffect(new MobEffectInstance(fx(immunities[i]), 200, 0));
            // Each hoglin gets its immunity before the acidity, and one tick must remove the
            // acidity with no burn landed.
            hoglins[i].addEffect(newAcidicTiberiumSickness(60, 0));
        }
        GameHarness.ticks(1);
        for (Mob hoglin : hoglins) {
            assertFalse(hoglin.hasEffect(fx(TIBERIUM_ACIDITY)));
            assertEquals(hoglin.getMaxHealth(), hoglin.getHealth());
        }
    }

    /**
     * Puts the cure in the main hand, starts using it, then runs 33 ticks; every test that calls
     * it relies on the use having finished by then.
     */
    private static void drink(ServerPlayer player, Item cure) {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(cure));
        player.gameMode.useItem(player, level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        GameHarness.ticks(33);
    }

    // A permanent cure clears sickness and replaces other immunities; with it the regular cure stacks no immunity; the two permanent cures swap.
    @Test
    void permanentCuresSwapAndSupersedeTheRegularCure() {
        ServerPlayer player = GameHarness.player(floor());
        player.addEffect(new MobEffectInstance(fx(TIBERIUM_SICKNESS_II), 1000, 0));
        // Duration -1 makes the immunity infinite, so it cannot run out during the 33 ticks and
        // only the permanent cure can have removed it.
        player.addEffect(new MobEffectInstance(fx(TIBERIUM_IMMUNITY), -1, 0));
        drink(player, PERMANENT_TIBERIUM_CURE);
        assertTrue(player.hasEffect(fx(PERMANENT_TIBERIUM_CURE_EFFECT)));
        assertFalse(player.hasEffect(fx(TIBERIUM_SICKNESS_II)));
        assertFalse(player.hasEffect(fx(TIBERIUM_IMMUNITY)));
        drink(player, TIBERIUM_CURE);
        assertFalse(player.hasEffect(fx(TIBERIUM_IMMUNITY)));
        drink(player, PERMANENT_ICHOR_TIBERIUM_CURE);
        assertTrue(player.hasEffect(fx(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT)));
        assertFalse(player.hasEffect(fx(PERMANENT_TIBERIUM_CURE_EFFECT)));
        // The swap also drops the permanent cure's entity tag, not only its effect.
        assertFalse(player.entityTags().contains(TiberiumCureEffects.PERMANENT_TIBERIUM_TAG));
    }

    /**
     * Builds a brewing stand at pos: slots 0–2 take the bottles, slot 3 the ingredient, slot 4
     * blaze powder as fuel. canPlaceItem is asserted first, so a failure names the ingredient
     * check rather than a brew that never starts.
     */
    private static BrewingStandBlockEntity stand(BlockPos pos, ItemStack ingredient, ItemStack... bottles) {
        level().setBlock(pos, Blocks.BREWING_STAND.defaultBlockState(), 3);
        BrewingStandBlockEntity stand = (BrewingStandBlockEntity) level().getBlockEntity(pos);
        assertTrue(stand.canPlaceItem(3, ingredient));
        for (int slot = 0; slot < bottles.length; slot++) stand.setItem(slot, bottles[slot]);
        stand.setItem(3, ingredient);
        stand.setItem(4, new ItemStack(Items.BLAZE_POWDER));
        return stand;
    }

    private static ItemStack potion(Holder<net.minecraft.world.item.alchemy.Potion> potion) {
        // A plain potion item carrying the given potion in its contents component.
        return PotionContents.createItemStack(Items.POTION, potion);
    }

    // The stand takes the slurry and turns every water bottle into a cure for one slurry; other potions stay.
    @Test
    void slurryBrewsEveryWaterBottleIntoTiberiumCure() {
        // Two slurries go in; one is consumed by the brew, which leaves a count of 1. The awkward
        // potion sits between two water bottles.
        BrewingStandBlockEntity stand = stand(floor(), new ItemStack(RGB_LIQUID_TIBERIUM_SLURRY, 2),
                potion(Potions.WATER), potion(Potions.AWKWARD), potion(Potions.WATER));
        // 401 ticks is one more than vanilla's 400-tick brew time, so a started brew has finished.
        GameHarness.ticks(401);
        assertTrue(stand.getItem(0).is(TIBERIUM_CURE));
        assertTrue(stand.getItem(1).is(Items.POTION));
        assertTrue(stand.getItem(2).is(TIBERIUM_CURE));
        assertEquals(1, stand.getItem(3).getCount());
    }

    // Slurry without a water bottle brews nothing; vanilla ingredients still brew as before.
    @Test
    void slurryWithoutWaterDoesNotBrewAndVanillaBrewingStands() {
        BlockPos at = floor();
        BrewingStandBlockEntity idle = stand(at, new ItemStack(RGB_LIQUID_TIBERIUM_SLURRY), potion(Potions.AWKWARD));
        BrewingStandBlockEntity wart = stand(at.offset(2, 0, 0), new ItemStack(Items.NETHER_WART), potion(Potions.WATER));
        GameHarness.ticks(401);
        // Brew time 0 means the stand never started with an awkward potion, and the slurry count
        // stays at 1.
        assertEquals(0, idle.getBrewTime());
        assertEquals(1, idle.getItem(3).getCount());
        // Nether wart on water still gives awkward potion in a stand placed next to the slurry
        // stand.
        assertTrue(wart.getItem(0).get(DataComponents.POTION_CONTENTS).is(Potions.AWKWARD));
    }
}
