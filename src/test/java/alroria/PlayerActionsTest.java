/*
 * Checks the mod's weapons, tools, armour-set actions, commands, cures, seeds and spawn eggs
 * against a running game, one behaviour per test. Most tests take a spot from GameHarness.area(),
 * lay a stone floor and place a player there through playerWith, put piglins or the mod's mobs
 * south of the player along +z, and then act through the server's item-use, attack, block-break or
 * command paths. They then check effects, health, entity tags, inventory counts, chat lines and
 * item cooldowns. Every test shares one Overworld and server, so tests that change shared state
 * undo it in finally blocks: hand-filled chunk biomes, the mod's armour-action maps reached by
 * reflection, the food level and the player's dimension. Item, block, effect and entity constants
 * come from the static import of GreenTiberiumWastelands.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Holds no fields: every helper is static and fetches the level again from the harness, so tests
 * share only what the running game itself keeps.
 */
class PlayerActionsTest {
    private static ServerLevel level() {
        // Each helper and test reads the level through here, so all entity, block and biome work
        // lands in the same Overworld.
        return GameHarness.overworld();
    }

    /** A stone floor under the area, a player at its middle facing south (+z), holding the item. */
    private static ServerPlayer playerWith(BlockPos at, Item item) {
        // The floor covers 13 by 23 blocks one below the player, from six behind to sixteen ahead,
        // so mobs placed up to twelve blocks south and clicked floor blocks always stand on stone.
        // Flag 3 places each block as a normal update, notifying neighbours and clients.
        for (int dx = -6; dx <= 6; dx++) for (int dz = -6; dz <= 16; dz++) level().setBlock(at.offset(dx, -1, dz), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = GameHarness.player(at);
        // Passing null gives an empty main hand, for tests that equip armour or use commands and
        // want nothing in hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, item == null ? ItemStack.EMPTY : new ItemStack(item));
        return player;
    }

    private static <T extends Mob> T mob(EntityType<T> type, BlockPos at) {
        // COMMAND is the spawn reason given to the entity type's factory; the mob is then
        // positioned by hand and added, instead of going through a natural spawn.
        T mob = type.create(level(), EntitySpawnReason.COMMAND);
        // Adding 0.5 centres the mob on its block, so a mob at offset (0, 0, n) stands straight on
        // the line the player faces; yaw and pitch start at zero.
        mob.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
        level().addFreshEntity(mob);
        return mob;
    }

    private static boolean has(LivingEntity entity, MobEffect effect) {
        // hasEffect takes a registry holder, so the raw effect object from the mod is wrapped
        // first; give below does the same.
        return entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect));
    }

    private static void give(LivingEntity entity, MobEffect effect) {
        entity.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), 600, 0));
    }

    private static int count(ServerPlayer player, Item item) {
        // Sums the counts of every matching stack in the player's main inventory and hotbar, so
        // split stacks add up: two stacks of 2 and 1 give 3. Armour and off-hand slots are not
        // counted.
        return player.getInventory().getNonEquipmentItems().stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    /**
     * Replaces all four armour slots with fresh single-item stacks, so calling it again swaps a
     * whole set at once, as the refusal test does when moving from blue to red to sulfuric.
     */
    private static void wear(ServerPlayer player, Item head, Item chest, Item legs, Item feet) {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(head));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(legs));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(feet));
    }

    /** The armour actions keep one cooldown per player in the mod's memory; tests clear it before and after. */
    private static void clearArmorActions(ServerPlayer player) throws ReflectiveOperationException {
        // Both maps are static on the mod class and keyed by player UUID; removing the entry from
        // both clears the cooldown and any action still marked active. A renamed field makes
        // getDeclaredField throw, which fails the test instead of leaving state behind.
        for (String name : new String[]{"ARMOR_ACTION_COOLDOWNS", "ARMOR_ACTION_ACTIVE_UNTIL"}) {
            var field = GreenTiberiumWastelands.class.getDeclaredField(name);
            // getDeclaredField also finds non-public fields, but reading one still needs
            // setAccessible(true), whatever the fields' access modifiers are.
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).remove(player.getUUID());
        }
    }

    private static void command(ServerPlayer player, String line) {
        // performPrefixedCommand accepts the leading slash, and the player's own source stack
        // means the command sees this player as its runner, with the player's position and level.
        GameHarness.server().getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
    }

    private static String lastMessage(ServerPlayer player) {
        // Reads only the newest system message; with none received, the index is -1 and the list
        // access throws.
        return player.systemMessages().get(player.systemMessages().size() - 1).getString();
    }

    private static Holder<Biome> biome(ResourceKey<Biome> key) {
        // Resolves the biome key through the level's registry; getOrThrow fails at once if the key
        // is not registered, before any chunk is changed.
        return level().registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(key);
    }

    private static InteractionResult use(ServerPlayer player) {
        // Goes through the game mode's useItem, the server entry point for a right-click in air,
        // so cooldowns, item swaps and timed uses such as drawing or drinking begin as they do in
        // play.
        return player.gameMode.useItem(player, player.serverLevel(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    private static InteractionResult useOn(ServerPlayer player, BlockPos pos) {
        // A hit at the block's centre on its top face, not inside the block, is a click on the top
        // of that block; on a floor block, anything placed goes into the air block above it.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        return player.gameMode.useItemOn(player, level(), player.getMainHandItem(), InteractionHand.MAIN_HAND, hit);
    }

    // The last shot sickens the mob in line, names the shooter, returns a capsule and reverts the sprayer.
    @Test
    void loadedSprayerLastShotSickensTargetAndReverts() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, GREEN_TIBERIUM_CHEM_SPRAYER);
        // With one shot stored under TiberiumGasShots, the single use below both fires and empties
        // the sprayer, so it takes the revert path in the same call.
        CustomData.update(DataComponents.CUSTOM_DATA, player.getMainHandItem(), tag -> tag.putInt("TiberiumGasShots", 1));
        // Five blocks straight south of the player, on the line the player faces.
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 5));
        assertEquals(InteractionResult.SUCCESS, use(player));
        assertTrue(has(piglin, GREEN_WEAPONIZED_GAS_SICKNESS));
        // The owner tag ends in the shooter's UUID after an equals sign, so the check ties the hit
        // to this particular player.
        assertTrue(piglin.entityTags().contains("green_tiberium_wastelands_chem_sprayer_owner=" + player.getUUID()));
        assertTrue(player.getMainHandItem().is(CHEMICAL_SPRAYER));
        assertEquals(1, player.getMainHandItem().getDamageValue());
        assertEquals(1, count(player, EMPTY_TIBERIUM_GAS_CAPSULE));
    }

    @Test
    void chemicalSprayerLoadsFromACarriedCartridge() {
        ServerPlayer player = playerWith(GameHarness.area(), CHEMICAL_SPRAYER);
        // With no cartridge carried, loading fails and the sprayer stays as it is.
        assertEquals(InteractionResult.FAIL, use(player));
        player.getInventory().add(new ItemStack(BLUE_TIBERIUM_GAS_CARTRIDGE, 2));
        // One of the two cartridges is used up and the held item itself becomes the blue sprayer;
        // the loading message is the last line the player receives.
        assertEquals(InteractionResult.SUCCESS, use(player));
        assertTrue(player.getMainHandItem().is(BLUE_TIBERIUM_CHEM_SPRAYER));
        assertEquals(1, count(player, BLUE_TIBERIUM_GAS_CARTRIDGE));
        assertEquals("Loaded Blue Tiberium Gas Cartridge", lastMessage(player));
    }

    @Test
    void eyeOfScrinStaffBeamKillsAPiglin() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, EYE_OF_SCRIN_STAFF);
        // Twelve blocks out, near the far edge of the floor, so the beam reaches at least that
        // far.
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 12));
        use(player);
        assertTrue(piglin.isDeadOrDying());
        // Compares the sound by reference with the mod's sound constant among every sound the
        // level recorded.
        assertTrue(level().playedSounds().stream().anyMatch(s -> s.sound() == EYE_OF_SCRIN_STAFF_SOUND));
        // The cooldown is checked on the stack in hand, which after firing is still the staff.
        assertTrue(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
    }

    @Test
    void energyWeaponHitsForSixAndCoolsDownEvenOnAMiss() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, TIBERIUM_ENERGY_WEAPON);
        // The first use hits nothing, yet the cooldown assertion shows the weapon still goes on
        // cooldown for a miss.
        use(player);
        assertTrue(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
        // Nine ticks are enough for that cooldown to run out, so the second use below fires; the
        // piglin is created only after the first shot so that shot stays a miss.
        GameHarness.ticks(9);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 8));
        use(player);
        // Float health is compared within 0.01: a piglin at full health loses exactly 6.
        assertEquals(piglin.getMaxHealth() - 6.0F, piglin.getHealth(), 0.01F);
    }

    // Electric-vulnerable lifeforms take 28, other mobs 7.
    @Test
    void voltRifleDealsFourfoldDamageToTiberiumLifeforms() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, VOLT_AUTO_RIFLE);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 6));
        use(player);
        // An ordinary mob loses exactly 7 from one rifle shot.
        assertEquals(piglin.getMaxHealth() - 7.0F, piglin.getHealth(), 0.01F);
        // Removing the piglin clears the line so the next shot reaches the mutant placed on the
        // same block.
        piglin.discard();
        LivingEntity mutant = mob(TIBERIUM_MUTANT, at.offset(0, 0, 6));
        // Four ticks pass before the second shot so the rifle's cooldown from the first shot has
        // run out.
        GameHarness.ticks(4);
        use(player);
        // 28 is four times the 7 a piglin took, the lifeform multiplier.
        assertEquals(mutant.getMaxHealth() - 28.0F, mutant.getHealth(), 0.01F);
    }

    // The blue sword: weapon-induced sickness II and the sword tag.
    @Test
    void blueCrystalSwordGivesWeaponInducedSicknessII() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, BLUE_TIBERIUM_CRYSTAL_SWORD);
        // One block ahead, inside melee reach, so attack lands a direct hit without any use call.
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 1));
        player.attack(piglin);
        assertTrue(has(piglin, WEAPON_INDUCED_TIBERIUM_SICKNESS_II));
        assertTrue(piglin.entityTags().contains("green_tiberium_wastelands_sword_sickness"));
    }

    @Test
    void crystalHoeTurnsDirtIntoItsIrradiatedSoil() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, GREEN_TIBERIUM_CRYSTAL_HOE);
        // The dirt replaces the floor block two ahead; the floor block one past it stays stone and
        // serves as the negative case.
        BlockPos dirt = at.offset(0, 0, 2).below();
        level().setBlock(dirt, Blocks.DIRT.defaultBlockState(), 3);
        // On stone the hoe returns PASS and leaves the block unchanged, so tilling depends on the
        // clicked block being dirt.
        assertEquals(InteractionResult.PASS, useOn(player, dirt.offset(0, 0, 1)));
        assertTrue(level().getBlockState(dirt.offset(0, 0, 1)).is(Blocks.STONE));
        assertEquals(InteractionResult.SUCCESS, useOn(player, dirt));
        assertTrue(level().getBlockState(dirt).is(GREEN_IRRADIATED_SOIL));
        // Tilling costs the hoe exactly one point of durability.
        assertEquals(1, player.getMainHandItem().getDamageValue());
    }

    // The name and the tooltip show the shot count; the loader's tooltip ends in the load hint.
    @Test
    void sprayerNameShowsShotsAndLoaderTooltipHasLoadHint() {
        ItemStack sprayer = new ItemStack(RED_TIBERIUM_CHEM_SPRAYER);
        // 42 shots are written into the sprayer's custom data; both the name and the tooltip must
        // show them out of 100.
        CustomData.update(DataComponents.CUSTOM_DATA, sprayer, tag -> tag.putInt("TiberiumGasShots", 42));
        assertEquals("Red Tiberium Chem Sprayer (42/100)", sprayer.getHoverName().getString());
        // The tooltip is built with an empty context and no player, so its lines may not depend on
        // a level or player.
        assertTrue(sprayer.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream()
                .anyMatch(line -> line.getString().equals("Shots: 42/100")));
        List<Component> lines = new ItemStack(CHEMICAL_SPRAYER).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
        // The hint must be the very last line of the empty sprayer's tooltip; any line added after
        // it breaks this check.
        assertEquals("Use to load a carried gas cartridge", lines.get(lines.size() - 1).getString());
    }

    @Test
    void sulfuricStaffFireballBurnsWithAcidity() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, SULFURIC_STAFF);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 8));
        // The bystander stands about 3.2 blocks from the target (three across, one farther), so
        // its acidity shows the fireball reaches mobs around the one it hits.
        LivingEntity bystander = mob(EntityType.PIGLIN, at.offset(3, 0, 9));
        use(player);
        // Away from the player, so the ambient hazard pass (which strips acidity off mobs away from sulfuric growth) skips the piglins.
        player.snapTo(at.getX() + 300.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
        // Ten ticks give the fireball time to cross eight blocks and burn before the checks.
        GameHarness.ticks(10);
        assertTrue(has(piglin, TIBERIUM_ACIDITY));
        // At least 6 damage is asserted, not an exact figure, since the burn may keep dealing more
        // during those ticks.
        assertTrue(piglin.getHealth() <= piglin.getMaxHealth() - 6.0F);
        assertTrue(has(bystander, TIBERIUM_ACIDITY));
        // One cast costs the staff one point of durability.
        assertEquals(1, player.getMainHandItem().getDamageValue());
    }

    // The green arrow item passes the crystal sickness tier (tiberium_sickness), not the weapon-induced one.
    @Test
    void greenBowShotTagsAndSickensWithCrystalTier() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, GREEN_TIBERIUM_BOW);
        player.getInventory().add(new ItemStack(Items.ARROW, 4));
        // Vanilla arrows go in first, so the bow must pick the green arrow over ordinary arrows
        // that come before it in the inventory.
        player.getInventory().add(new ItemStack(GREEN_TIBERIUM_ARROW, 2));
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 8));
        use(player);
        // Twenty ticks of drawing before release; the arrow then gets ten ticks to fly the eight
        // blocks.
        GameHarness.ticks(20);
        player.releaseUsingItem();
        GameHarness.ticks(10);
        assertTrue(piglin.entityTags().contains("green_tiberium_wastelands_tiberium_bow_hit"));
        assertTrue(has(piglin, TIBERIUM_SICKNESS));
        // Exactly one green arrow is used and all four vanilla arrows remain, showing which arrow
        // the shot drew on.
        assertEquals(1, count(player, GREEN_TIBERIUM_ARROW));
        assertEquals(4, count(player, Items.ARROW));
        assertEquals(1, player.getMainHandItem().getDamageValue());
    }

    // The blaster's shot damages and sickens the mob where it hits.
    @Test
    void blasterShotDamagesAndSickensTheMobItHits() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, TIBERIUM_BLASTER);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 6));
        use(player);
        // Five ticks let the blaster's projectile fly six blocks and land before the checks.
        GameHarness.ticks(5);
        assertTrue(has(piglin, WEAPON_INDUCED_TIBERIUM_SICKNESS));
        // At least 3 damage is asserted; the sickness it leaves may take a little more.
        assertTrue(piglin.getHealth() <= piglin.getMaxHealth() - 3.0F);
        assertEquals(1, player.getMainHandItem().getDamageValue());
    }

    // A crystal pickaxe mines stone as a diamond pickaxe; the ender staff hits with netherite sword stats +4.
    @Test
    void crystalToolsWorkAsVanillaTools() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, GREEN_TIBERIUM_CRYSTAL_PICKAXE);
        // This block is part of the floor laid by playerWith, two across and two ahead.
        BlockPos stone = at.offset(2, -1, 2);
        assertTrue(player.getMainHandItem().isCorrectToolForDrops(Blocks.STONE.defaultBlockState()));
        // destroyBlock returns true only when the break went through; the check above confirms the
        // pickaxe counts as the right tool for drops on stone.
        assertTrue(player.gameMode.destroyBlock(stone));
        assertEquals(1, player.getMainHandItem().getDamageValue());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ENDER_TIBERIUM_CRYSTAL_STAFF));
        // One tick passes after the swap so the new held item is processed before the swing.
        GameHarness.ticks(1);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 1));
        player.attack(piglin);
        // Exactly 9 damage from one hit.
        assertEquals(piglin.getMaxHealth() - 9.0F, piglin.getHealth(), 0.01F);
    }

    @Test
    void fullGreenNetheriteSetGivesItsArmour() {
        ServerPlayer player = playerWith(GameHarness.area(), null);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(GREEN_TIBERIUM_NETHERITE_HELMET));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(GREEN_TIBERIUM_NETHERITE_CHESTPLATE));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(GREEN_TIBERIUM_NETHERITE_LEGGINGS));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(GREEN_TIBERIUM_NETHERITE_BOOTS));
        // One tick lets the game apply the worn armour's attribute modifiers before the total
        // armour value is read.
        GameHarness.ticks(1);
        assertEquals(28.0, player.getAttributeValue(Attributes.ARMOR), 0.01);
    }

    // Red set + crouch-use of a crystal sword = invisibility and the red cooldown icon.
    @Test
    void crouchUseWithFullRedSetTurnsInvisible() throws Exception {
        ServerPlayer player = playerWith(GameHarness.area(), RED_TIBERIUM_CRYSTAL_SWORD);
        // The cooldown maps are cleared first so a cooldown left by another test cannot block this
        // action, and again in finally so this test leaves none behind.
        clearArmorActions(player);
        try {
            wear(player, RED_TIBERIUM_NETHERITE_HELMET, RED_TIBERIUM_NETHERITE_CHESTPLATE, RED_TIBERIUM_NETHERITE_LEGGINGS, RED_TIBERIUM_NETHERITE_BOOTS);
            player.setShiftKeyDown(true);
            assertEquals(InteractionResult.SUCCESS, use(player));
            // The duration is read right after the use, with no tick passed, so it is the full 400
            // ticks granted.
            assertEquals(400, player.getEffect(MobEffects.INVISIBILITY).getDuration());
            assertTrue(has(player, RED_ARMOR_COOLDOWN));
        } finally {
            clearArmorActions(player);
        }
    }

    @Test
    void crouchClickOnABlockWithFullEnderSetThrowsAPearl() throws Exception {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, ENDER_TIBERIUM_CRYSTAL_SWORD);
        clearArmorActions(player);
        try {
            wear(player, ENDER_TIBERIUM_NETHERITE_HELMET, ENDER_TIBERIUM_ELYTRA_CHESTPLATE, ENDER_TIBERIUM_NETHERITE_LEGGINGS, ENDER_TIBERIUM_NETHERITE_BOOTS);
            player.setShiftKeyDown(true);
            // The click is on a floor block two ahead, so the ender action also fires from a
            // crouching click on a block, not only from a use in air.
            assertEquals(InteractionResult.SUCCESS, useOn(player, at.offset(0, -1, 2)));
            // Exactly one pearl whose owner is this player must be within three blocks of the
            // player.
            assertEquals(1, level().getEntities((Entity) null, player.getBoundingBox().inflate(3.0),
                    e -> e instanceof ThrownEnderpearl pearl && pearl.getOwner() == player).size());
            assertTrue(has(player, ENDER_ARMOR_COOLDOWN));
        } finally {
            clearArmorActions(player);
        }
    }

    // Sword in the off hand, full sulfuric set: spontaneous combustion for 400 ticks, then the shared cooldown.
    @Test
    void armorActionCommandIgnitesTheSulfuricSet() throws Exception {
        ServerPlayer player = playerWith(GameHarness.area(), null);
        clearArmorActions(player);
        try {
            // The sword is in the off hand and the main hand is empty, so the command must accept
            // the sword from either hand.
            player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(GREEN_TIBERIUM_CRYSTAL_SWORD));
            wear(player, SULFURIC_TIBERIUM_NETHERITE_HELMET, SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE, SULFURIC_TIBERIUM_NETHERITE_LEGGINGS, SULFURIC_TIBERIUM_NETHERITE_BOOTS);
            player.setShiftKeyDown(true);
            command(player, "/tiberium armor_action");
            // The effect is looked up through the same holder wrapping the helpers use, since
            // getEffect takes a holder.
            assertEquals(400, player.getEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(SPONTANEOUS_COMBUSTION)).getDuration());
            assertTrue(has(player, SULFURIC_ARMOR_COOLDOWN));
        } finally {
            clearArmorActions(player);
        }
    }

    @Test
    void locateCommandNamesTheNearestWasteland() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, null);
        // The chunk 64 blocks east of the player is the one filled by hand, every biome cell in it
        // set to the wasteland.
        LevelChunk chunk = level().getChunk(at.offset(64, 0, 0));
        try {
            // The filler ignores coordinates and sampler and always returns the wasteland holder;
            // Climate.empty() is passed as the sampler it ignores.
            chunk.fillBiomesFromNoise((x, y, z, sampler) -> biome(GREEN_TIBERIUM_WASTELAND), Climate.empty());
            command(player, "/tiberium locate");
            // The expected line fixes the answer at 64 blocks east on the player's own Z, with Y
            // reported as 64.
            assertEquals("Nearest Green Tiberium Wasteland: " + (at.getX() + 64) + ", 64, " + at.getZ()
                    + "  (use /locate biome green-tiberium-wastelands-o6nab5xv:green_tiberium_wasteland)", lastMessage(player));
        } finally {
            // Refilling from the level's own biome source puts the chunk back, so later locate
            // tests see generated biomes only.
            chunk.fillBiomesFromNoise(level().getBiomeSource(), Climate.empty());
        }
    }

    // As the start runs it: from the world spawn, with no chunk filled by hand, it names a Green Tiberium Wasteland.
    @Test
    void locateFromTheSpawnFindsAGeneratedWasteland() {
        // The player stands at the world's respawn position, the same origin the game starts from,
        // and no chunk is changed by hand.
        ServerPlayer player = GameHarness.player(level().getLevelData().getRespawnData().pos());
        command(player, "/tiberium locate");
        // Coordinates may be negative; two spaces after them start the rest of the line, which the
        // pattern accepts as anything.
        Matcher named = Pattern.compile("Nearest Green Tiberium Wasteland: (-?\\d+), (-?\\d+), (-?\\d+)  .*").matcher(lastMessage(player));
        assertTrue(named.matches(), lastMessage(player));
        BlockPos found = new BlockPos(Integer.parseInt(named.group(1)), Integer.parseInt(named.group(2)), Integer.parseInt(named.group(3)));
        // Rather than a fixed position, the biome at the reported spot is checked, so this passes
        // wherever generation put the nearest wasteland.
        assertTrue(level().getBiome(found).is(GREEN_TIBERIUM_WASTELAND));
    }

    @Test
    void locatorTabletGivesBearingAndCoordinates() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, RED_TIBERIUM_WASTELAND_LOCATOR_TABLET);
        // The chunk 64 blocks north (negative z) becomes the red wasteland, giving the tablet a
        // target of known bearing and distance.
        LevelChunk chunk = level().getChunk(at.offset(0, 0, -64));
        try {
            chunk.fillBiomesFromNoise((x, y, z, sampler) -> biome(RED_TIBERIUM_WASTELAND), Climate.empty());
            use(player);
            // The whole message list is compared, so the tablet must send exactly these two lines
            // and nothing else to this player.
            assertEquals(List.of("Tablet direction: North to Red Tiberium Wasteland (about 64 blocks)",
                    "Target coordinates: " + at.getX() + ", 64, " + (at.getZ() - 64)),
                    player.systemMessages().stream().map(Component::getString).toList());
            // Only a successful search sets the cooldown; the search test with nothing in range
            // expects none.
            assertTrue(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
        } finally {
            chunk.fillBiomesFromNoise(level().getBiomeSource(), Climate.empty());
        }
    }

    @Test
    void scrinLocatorPointsAtTheFixedCrashSite() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, SCRIN_SHIP_LOCATOR);
        // The target comes from the world's respawn position, not from the player, so the
        // locator's answer must not depend on where the player stands.
        BlockPos site = ScrinShipFeature.findTarget(level(), level().getLevelData().getRespawnData().pos());
        use(player);
        // Only the start of the first line is checked, since the bearing depends on where the site
        // lies from the player.
        assertTrue(player.systemMessages().get(0).getString().startsWith("Scrin crash-site bearing: "));
        // The last line gives the site's X and Z with a fixed Y of -24.
        assertEquals("Fixed crash-site target: X " + site.getX() + "  Y -24  Z " + site.getZ()
                + ". The ship site generates automatically underground in the deepslate layer.", lastMessage(player));
    }

    @Test
    void drinkingTheIchorCureGivesIchorImmunityAndABottle() {
        ServerPlayer player = playerWith(GameHarness.area(), ICHOR_TIBERIUM_CURE);
        give(player, TIBERIUM_SICKNESS);
        give(player, ICHOR_SICKNESS);
        use(player);
        // Thirty-two ticks of holding use give the drink time to finish before its effects are
        // checked.
        GameHarness.ticks(32);
        // Both sicknesses must be gone; either one left fails the check.
        assertFalse(has(player, TIBERIUM_SICKNESS) || has(player, ICHOR_SICKNESS));
        assertTrue(has(player, ICHOR_TIBERIUM_IMMUNITY));
        // The cure stack is used up and exactly one glass bottle comes back in its place.
        assertEquals(0, count(player, ICHOR_TIBERIUM_CURE));
        assertEquals(1, count(player, Items.GLASS_BOTTLE));
    }

    @Test
    void drinkingTheTiberiumCureEndsSicknessAndGivesImmunity() {
        ServerPlayer player = playerWith(GameHarness.area(), TIBERIUM_CURE);
        give(player, TIBERIUM_SICKNESS);
        use(player);
        GameHarness.ticks(32);
        assertFalse(has(player, TIBERIUM_SICKNESS));
        assertTrue(has(player, TIBERIUM_IMMUNITY));
        assertEquals(1, count(player, Items.GLASS_BOTTLE));
    }

    // A permanent cure's tags and endless effects survive death; the ichor one replaces the other.
    @Test
    void permanentCuresSurviveRespawnAndReplaceEachOther() {
        ServerPlayer player = playerWith(GameHarness.area(), PERMANENT_TIBERIUM_CURE);
        use(player);
        GameHarness.ticks(32);
        // Respawning returns a new player object, so the variable is replaced; the checks that
        // follow read the respawned player, not the removed one.
        player = GameHarness.server().getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        // The permanent cure is recorded both as an entity tag and as an effect, and both must
        // come through death.
        assertTrue(player.entityTags().contains("gtw_permanent_tiberium_cure"));
        assertTrue(has(player, PERMANENT_TIBERIUM_CURE_EFFECT));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PERMANENT_ICHOR_TIBERIUM_CURE));
        use(player);
        GameHarness.ticks(32);
        player = GameHarness.server().getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        // After the ichor cure and a second death, the tag set must hold only the ichor immunity
        // tag, so the earlier cure's tag has been removed, not merely joined.
        assertEquals(List.of("gtw_permanent_ichor_tiberium_immunity"), List.copyOf(player.entityTags()));
        assertTrue(has(player, PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT));
        assertFalse(has(player, PERMANENT_TIBERIUM_CURE_EFFECT));
    }

    // A sick mob within 4 blocks of the splash is cured, one farther is not.
    @Test
    void thrownSplashCureCuresSickMobsNearby() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, SPLASH_TIBERIUM_CURE);
        // The near piglin is three blocks ahead, inside the four-block reach; the far one is
        // twelve ahead, well outside it.
        LivingEntity near = mob(EntityType.PIGLIN, at.offset(0, 0, 3));
        LivingEntity far = mob(EntityType.PIGLIN, at.offset(0, 0, 12));
        give(near, TIBERIUM_SICKNESS);
        give(far, TIBERIUM_SICKNESS);
        use(player);
        // Thirty ticks for the thrown cure to fly, land and splash.
        GameHarness.ticks(30);
        assertFalse(has(near, TIBERIUM_SICKNESS));
        assertTrue(has(near, TIBERIUM_IMMUNITY));
        assertTrue(has(far, TIBERIUM_SICKNESS));
        // The single thrown bottle leaves the hand empty.
        assertTrue(player.getMainHandItem().isEmpty());
    }

    // The liquid bottles have no use of their own; they stack to 16 and leave a glass bottle when crafted.
    @Test
    void liquidTiberiumBottlesAreIngredientsWithAGlassBottleLeft() {
        ServerPlayer player = playerWith(GameHarness.area(), null);
        // Five of the six ids follow the colour plus _liquid_tiberium_bottle pattern; ichor uses
        // its own name.
        for (String id : new String[]{"green", "blue", "red", "ender", "sulfuric", "ichor"}) {
            Item bottle = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(MOD_ID,
                    id.equals("ichor") ? "ichor_liquid_bottle" : id + "_liquid_tiberium_bottle"));
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bottle, 16));
            // PASS shows the bottle does nothing when used on its own, even with a full stack of
            // 16 in hand.
            assertEquals(InteractionResult.PASS, use(player));
            assertEquals(16, player.getMainHandItem().getMaxStackSize());
            assertTrue(bottle.getCraftingRemainder().is(Items.GLASS_BOTTLE));
        }
    }

    // Each seed or pod plants its block on its own soil and does nothing on stone.
    @Test
    void seedAndPodItemsPlantOnTheirSoilOnly() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, null);
        // Each row is seed item, the soil it needs, and the block expected to grow above that
        // soil.
        Object[][] cases = {
                {TIBERIUM_SPORE_POD_SEED, VEIN_TIBERIUM_SOIL, TIBERIUM_SPORE_SAPLING},
                {BLUE_TIBERIUM_PITCHER_POD, BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_PITCHER_SAPLING},
                {GREEN_TIBERIUM_PITCHER_POD, GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_PITCHER_SAPLING},
                {RED_TIBERIUM_PITCHER_POD, RED_IRRADIATED_SOIL, RED_TIBERIUM_PITCHER_SAPLING},
                {ICHOR_POD_SEED, ICHOR_DIRT, ICHOR_POD},
                {BLUE_TIBERIUM_POD, BLUE_IRRADIATED_DIRT, BLUE_TIBERIUM_POD_STAGE_1},
                {RED_TIBERIUM_POD, VEIN_TIBERIUM_SOIL, RED_TIBERIUM_POD_STAGE_1},
                {GREEN_TIBERIUM_POD, GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_POD_STAGE_1},
                {ENDER_TIBERIUM_CRYSTAL_POD, ENDER_TIBERIUM_END_STONE, ENDER_TIBERIUM_POD_STAGE_1},
                {SULFURIC_TIBERIUM_POD, SULFURIC_TIBERIUM_INFESTED_NETHERRACK, SULFURIC_TIBERIUM_POD_STAGE_1}};
        for (int i = 0; i < cases.length; i++) {
            // Ten cases sit at x offsets -5 to 4, soil three ahead and plain floor stone six
            // ahead, all inside the laid floor and clear of each other.
            BlockPos soil = at.offset(i - 5, -1, 3), stone = at.offset(i - 5, -1, 6);
            level().setBlock(soil, ((Block) cases[i][1]).defaultBlockState(), 3);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack((Item) cases[i][0], 2));
            // On stone the use returns PASS, nothing appears above and no seed is spent; the
            // item's own name labels the failing case.
            assertEquals(InteractionResult.PASS, useOn(player, stone), cases[i][0].toString());
            assertTrue(level().getBlockState(stone.above()).isAir());
            assertEquals(InteractionResult.SUCCESS, useOn(player, soil));
            assertTrue(level().getBlockState(soil.above()).is((Block) cases[i][2]), cases[i][0].toString());
            // Two seeds go in hand and exactly one is used by the planting on soil.
            assertEquals(1, player.getMainHandItem().getCount());
        }
    }

    @Test
    void eatingRawIchorMeatFeedsThree() {
        ServerPlayer player = playerWith(GameHarness.area(), ICHOR_RAW_MEAT);
        try {
            // Starting at 10 leaves room for the gain: one raw meat takes it to 13.
            player.getFoodData().setFoodLevel(10);
            use(player);
            GameHarness.ticks(32);
            assertEquals(13, player.getFoodData().getFoodLevel());
            assertTrue(player.getMainHandItem().isEmpty());
        } finally {
            // The food level goes back to full afterwards so the player's hunger does not carry
            // into other tests.
            player.getFoodData().setFoodLevel(20);
        }
    }

    // Only ids here; their smithing recipes are data the tree does not hold.
    @Test
    void upgradeTemplatesAreNetheriteStyleTemplates() {
        GameHarness.game();
        for (String colour : new String[]{"green", "blue", "red", "sulfuric", "ender"}) {
            Item template = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(MOD_ID, colour + "_tiberium_upgrade_template"));
            // The colour is passed as the message so a failure names the template that was not a
            // smithing template.
            assertInstanceOf(SmithingTemplateItem.class, template, colour);
        }
    }

    // Eggs of the mod's own mobs, including OldOneSoldier and IchorFiend.
    @Test
    void spawnEggsSpawnTheirMobOnTheClickedBlock() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, null);
        // The two arrays are paired by index: each egg must spawn the type at the same position.
        Item[] eggs = {TIBERIUM_MUTANT_SPAWN_EGG, OLD_ONE_REAVER_SPAWN_EGG, ICHOR_FIEND_SPAWN_EGG};
        EntityType<?>[] types = {TIBERIUM_MUTANT, OLD_ONE_REAVER, ICHOR_FIEND};
        for (int i = 0; i < eggs.length; i++) {
            // Eggs are clicked on floor blocks four ahead at x offsets -4, 0 and 4, far enough
            // apart that one search box never catches another egg's mob.
            BlockPos floor = at.offset(4 * i - 4, -1, 4);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(eggs[i]));
            assertEquals(InteractionResult.SUCCESS, useOn(player, floor));
            EntityType<?> type = types[i];
            // Exactly one mob of the expected type must stand within half a block around the block
            // above the clicked floor.
            assertEquals(1, level().getEntities((Entity) null, new AABB(floor.above()).inflate(0.5), e -> e.getType() == type).size());
            assertTrue(player.getMainHandItem().isEmpty());
        }
    }

    // A single-gas sprayer with no shots only reverts; an immune target stops the gas but is not sickened.
    @Test
    void emptySprayerRevertsAndImmuneTargetsAreSpared() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, RED_TIBERIUM_CHEM_SPRAYER);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 4));
        // A freshly made sprayer has no shots stored, so using it only reverts it to the empty
        // sprayer and leaves the piglin untouched.
        use(player);
        assertTrue(player.getMainHandItem().is(CHEMICAL_SPRAYER));
        assertFalse(has(piglin, RED_WEAPONIZED_GAS_SICKNESS));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RED_TIBERIUM_CHEM_SPRAYER));
        CustomData.update(DataComponents.CUSTOM_DATA, player.getMainHandItem(), tag -> tag.putInt("TiberiumGasShots", 5));
        give(piglin, TIBERIUM_IMMUNITY);
        // The immune piglin stops the gas but gains no sickness.
        use(player);
        assertFalse(has(piglin, RED_WEAPONIZED_GAS_SICKNESS));
        // The shot count still drops from 5 to 4, so a shot aimed at an immune target is spent.
        // getInt yields an optional, read as 0 when absent.
        assertEquals(4, player.getMainHandItem().get(DataComponents.CUSTOM_DATA).copyTag().getInt("TiberiumGasShots").orElse(0));
    }

    @Test
    void hitscanShotsStopAtTheFirstBlock() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, VOLT_AUTO_RIFLE);
        // A stone block at head height three ahead stands between the player and the piglin six
        // ahead, across the line of the player's eyes.
        level().setBlock(at.offset(0, 1, 3), Blocks.STONE.defaultBlockState(), 3);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 6));
        use(player);
        // Full health shows the shot ended at the block and never reached the mob.
        assertEquals(piglin.getMaxHealth(), piglin.getHealth());
    }

    // The sulfuric sword burns but does not sicken; lifeforms and immune victims take no sword sickness.
    @Test
    void crystalSwordSicknessSkipsLifeformsImmuneAndNonCrystalSwords() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, SULFURIC_TIBERIUM_SWORD);
        LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 1));
        player.attack(piglin);
        assertTrue(piglin.isOnFire());
        // No active effects at all, so the sulfuric sword burns without adding sickness or any
        // other effect.
        assertTrue(piglin.getActiveEffects().isEmpty());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GREEN_TIBERIUM_CRYSTAL_SWORD));
        // The mutant and the immune piglin stand two across and one ahead, about 2.2 blocks away,
        // within melee reach.
        LivingEntity mutant = mob(TIBERIUM_MUTANT, at.offset(2, 0, 1));
        LivingEntity immune = mob(EntityType.PIGLIN, at.offset(-2, 0, 1));
        give(immune, TIBERIUM_IMMUNITY);
        player.attack(mutant);
        player.attack(immune);
        assertFalse(has(mutant, WEAPON_INDUCED_TIBERIUM_SICKNESS));
        assertFalse(has(immune, WEAPON_INDUCED_TIBERIUM_SICKNESS));
    }

    // A bow without its own arrow does not draw; a quick tap fires nothing and costs nothing.
    @Test
    void tiberiumBowNeedsItsArrowAndADraw() {
        ServerPlayer player = playerWith(GameHarness.area(), RED_TIBERIUM_BOW);
        // Green arrows alone are not enough for the red bow, so the use fails at once.
        player.getInventory().add(new ItemStack(GREEN_TIBERIUM_ARROW, 3));
        assertEquals(InteractionResult.FAIL, use(player));
        player.getInventory().add(new ItemStack(RED_TIBERIUM_ARROW, 3));
        use(player);
        // A one-tick draw is too short to fire: after release all three red arrows remain and the
        // bow takes no wear.
        GameHarness.ticks(1);
        player.releaseUsingItem();
        assertEquals(3, count(player, RED_TIBERIUM_ARROW));
        assertEquals(0, player.getMainHandItem().getDamageValue());
    }

    // Everything within 2.25 of the impact is hit too; an immune one is hurt but not sickened, one farther is untouched.
    @Test
    void blasterImpactHitsAroundTheTarget() {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, TIBERIUM_BLASTER);
        // The blaster's direct target; only the mobs around it are checked.
        mob(EntityType.PIGLIN, at.offset(0, 0, 6));
        LivingEntity beside = mob(EntityType.PIGLIN, at.offset(1, 0, 6));
        LivingEntity immune = mob(EntityType.PIGLIN, at.offset(-1, 0, 6));
        // Three blocks from the target, farther than the 2.25 reach, so it must keep full health;
        // the other two stand one block from it.
        LivingEntity away = mob(EntityType.PIGLIN, at.offset(3, 0, 6));
        give(immune, TIBERIUM_IMMUNITY);
        use(player);
        GameHarness.ticks(5);
        assertTrue(has(beside, WEAPON_INDUCED_TIBERIUM_SICKNESS));
        assertFalse(has(immune, WEAPON_INDUCED_TIBERIUM_SICKNESS));
        // The immune piglin still loses health, so immunity blocks only the sickness, not the
        // damage.
        assertTrue(immune.getHealth() < immune.getMaxHealth());
        assertEquals(away.getMaxHealth(), away.getHealth());
    }

    // The blue set's action pushes living things within 8 blocks away and up.
    @Test
    void crouchUseWithFullBlueSetPushesNearbyMobs() throws Exception {
        BlockPos at = GameHarness.area();
        ServerPlayer player = playerWith(at, BLUE_TIBERIUM_CRYSTAL_SWORD);
        clearArmorActions(player);
        try {
            // This set uses the infused elytra as its chest piece.
            wear(player, BLUE_TIBERIUM_NETHERITE_HELMET, BLUE_TIBERIUM_INFUSED_ELYTRA, BLUE_TIBERIUM_NETHERITE_LEGGINGS, BLUE_TIBERIUM_NETHERITE_BOOTS);
            LivingEntity piglin = mob(EntityType.PIGLIN, at.offset(0, 0, 4));
            player.setShiftKeyDown(true);
            assertEquals(InteractionResult.SUCCESS, use(player));
            // The piglin, four blocks south, must be moving faster than 0.5 both south (away from
            // the player) and upward.
            assertTrue(piglin.getDeltaMovement().z > 0.5 && piglin.getDeltaMovement().y > 0.5);
            assertTrue(has(player, BLUE_ARMOR_COOLDOWN));
        } finally {
            clearArmorActions(player);
        }
    }

    // No player (an error), not crouching, a blue set, and the shared cooldown all leave the command without effect.
    @Test
    void armorActionCommandRefusals() throws Exception {
        // A source with no entity stands for a console, so the player-only command must fail with
        // the exact error text.
        CommandSourceStack console = new CommandSourceStack(level(), Vec3.ZERO, null);
        GameHarness.server().getCommands().performPrefixedCommand(console, "/tiberium armor_action");
        assertEquals("A player is required to run this command here", console.getFailures().get(0).getString());
        ServerPlayer player = playerWith(GameHarness.area(), RED_TIBERIUM_CRYSTAL_SWORD);
        clearArmorActions(player);
        try {
            // First try: a crouching blue set does nothing through the command; the empty-effects
            // check after the next try covers both.
            wear(player, BLUE_TIBERIUM_NETHERITE_HELMET, BLUE_TIBERIUM_NETHERITE_CHESTPLATE, BLUE_TIBERIUM_NETHERITE_LEGGINGS, BLUE_TIBERIUM_NETHERITE_BOOTS);
            player.setShiftKeyDown(true);
            command(player, "/tiberium armor_action");
            wear(player, RED_TIBERIUM_NETHERITE_HELMET, RED_TIBERIUM_NETHERITE_CHESTPLATE, RED_TIBERIUM_NETHERITE_LEGGINGS, RED_TIBERIUM_NETHERITE_BOOTS);
            // Second try: the red set without crouching also gives nothing.
            player.setShiftKeyDown(false);
            command(player, "/tiberium armor_action");
            assertTrue(player.getActiveEffects().isEmpty());
            player.setShiftKeyDown(true);
            // Third try: crouching with the red set succeeds and starts the shared cooldown.
            command(player, "/tiberium armor_action");
            assertTrue(has(player, RED_ARMOR_COOLDOWN));
            wear(player, SULFURIC_TIBERIUM_NETHERITE_HELMET, SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE, SULFURIC_TIBERIUM_NETHERITE_LEGGINGS, SULFURIC_TIBERIUM_NETHERITE_BOOTS);
            // Last try: the sulfuric set comes after the red action, so the shared cooldown still
            // running stops it from igniting.
            command(player, "/tiberium armor_action");
            assertFalse(has(player, SPONTANEOUS_COMBUSTION));
        } finally {
            clearArmorActions(player);
        }
    }

    // With no such biome in range (a single-biome Overworld) the tablet says so and takes no cooldown; in the
    // Nether the command finds no Green Tiberium Wasteland and the tablet refuses.
    @Test
    void searchesWithNothingInRangeAndTabletOutsideTheOverworld() {
        ServerPlayer player = playerWith(GameHarness.area(), TIBERIUM_OCEANS_LOCATOR_TABLET);
        LevelStem stem = level().registryAccess().lookupOrThrow(Registries.LEVEL_STEM).getValueOrThrow(LevelStem.OVERWORLD);
        // A separate Overworld built from the real Overworld's dimension type but with a fixed
        // plains-only biome source, so no ocean can be found anywhere in it.
        ServerLevel plainsOnly = new ServerLevel(GameHarness.server(), Level.OVERWORLD,
                new LevelStem(stem.type(), new NoiseBasedChunkGenerator(new FixedBiomeSource(biome(Biomes.PLAINS)))), 0L);
        // The item is used against that plains-only level directly, not the player's own level.
        player.gameMode.useItem(player, plainsOnly, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        assertEquals("The tablet found no Tiberium Ocean within 8192 blocks.", lastMessage(player));
        // A failed search must not put the tablet on cooldown.
        assertFalse(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
        try {
            // The Nether is where both the command and the tablet are tried next.
            player.teleportTo(GameHarness.server().getLevel(Level.NETHER), 0.5, 64, 0.5, Set.of(), 0.0F, 0.0F, false);
            command(player, "/tiberium locate");
            assertEquals("No Green Tiberium Wasteland was found within 6,400 blocks.", lastMessage(player));
            use(player);
            // The tablet refuses outside the Overworld with this exact line.
            assertEquals("The tablet only resonates in the Overworld.", lastMessage(player));
        } finally {
            // The player is moved back to the shared Overworld afterwards, so later tests do not
            // run from the Nether.
            player.teleportTo(level(), 0.5, 64, 0.5, Set.of(), 0.0F, 0.0F, false);
        }
    }

    // The regular cure adds no temporary immunity on top of a permanent cure.
    @Test
    void regularCureOverAPermanentCureAddsNoImmunity() {
        ServerPlayer player = playerWith(GameHarness.area(), TIBERIUM_CURE);
        // Only the permanent-cure tag is added, with no permanent effect, so the tag alone is what
        // makes the regular cure leave out the temporary immunity.
        player.entityTags().add("gtw_permanent_tiberium_cure");
        give(player, TIBERIUM_SICKNESS);
        use(player);
        GameHarness.ticks(32);
        assertFalse(has(player, TIBERIUM_SICKNESS));
        // The sickness is still cured; only the temporary immunity is left out.
        assertFalse(has(player, TIBERIUM_IMMUNITY));
    }
}
