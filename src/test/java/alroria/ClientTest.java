package alroria;

import static alroria.GreenTiberiumWastelands.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alroria.mobs.alroria_green_tiberium_mutated_fish.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutated;
import alroria.mobs.alroria_red_tiberium_mutated_fish.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutated;
import alroria.mobs.alroria_sulfuric_tiberium_viceroid.GreenTiberiumWastelandsO6Nab5XvSulfuricTiberium;
import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.SubmitNodeStorage.Submit;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The client half: what the booted client draws, which particles it adds and what its key sends. */
class ClientTest {
    private final List<Entity> spawned = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        spawned.forEach(Entity::discard);
        mc().player.setShiftKeyDown(false);
        GameHarness.ticks(1);
    }

    private static Minecraft mc() {
        GameHarness.game();
        return Minecraft.getInstance();
    }

    private <T extends Entity> T spawn(EntityType<T> type, BlockPos pos) {
        T entity = type.create(GameHarness.overworld(), EntitySpawnReason.MOB_SUMMONED);
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        GameHarness.overworld().addFreshEntity(entity);
        spawned.add(entity);
        return entity;
    }

    /** The render state the last frame built for the entity, or null. */
    private static EntityRenderState stateOf(Entity entity) {
        for (EntityRenderState state : mc().levelRenderer.getEntityRenderStates()) {
            if (state.entityType == entity.getType() && state.x == entity.getX() && state.z == entity.getZ()) return state;
        }
        return null;
    }

    /** What the last frame submitted for the entity: models of its render state, or items drawn at its position. */
    private static List<Submit> submitsOf(Entity entity) {
        EntityRenderState state = stateOf(entity);
        return state == null ? List.of() : mc().gameRenderer.getSubmitNodeStorage().submits().stream()
                .filter(s -> s.renderState() == state || s.kind().equals("item")
                        && s.pose().m30() == (float) state.x && s.pose().m32() == (float) state.z)
                .toList();
    }

    private static Identifier texture(Entity entity) {
        return submitsOf(entity).get(0).renderType().texture();
    }

    /** A public field of the entity's render state (the rig states' actionIndex and travel values). */
    private static Object stateField(Entity entity, String name) throws ReflectiveOperationException {
        EntityRenderState state = stateOf(entity);
        return state.getClass().getField(name).get(state);
    }

    /** The custom geometry the last frame submitted for the block entity at pos (its pose keeps the block's centre). */
    private static Submit geometryAt(BlockPos pos) {
        return mc().gameRenderer.getSubmitNodeStorage().submits().stream()
                .filter(s -> s.kind().equals("custom_geometry") && maps(s.pose(), 0.5F, 0.0F, 0.5F, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5))
                .findFirst().orElse(null);
    }

    private static boolean maps(Matrix4f pose, float x, float y, float z, double wx, double wy, double wz) {
        Vector3f at = pose.transformPosition(new Vector3f(x, y, z));
        return Math.abs(at.x - wx) < 1e-3 && Math.abs(at.y - wy) < 1e-3 && Math.abs(at.z - wz) < 1e-3;
    }

    private static <T extends Comparable<T>> void place(BlockPos pos, Block block, Property<T> property, T value) {
        GameHarness.overworld().setBlock(pos, block.defaultBlockState().setValue(property, value), Block.UPDATE_ALL);
    }

    // The promise: every entity type the mod registers (main and mob-package initialisers) is drawn.
    @Test
    void everyModEntityTypeIsRenderedForALiveEntity() {
        BlockPos pos = GameHarness.area();
        List<Entity> entities = new ArrayList<>();
        for (Identifier key : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (!key.getNamespace().equals(GreenTiberiumWastelands.MOD_ID)) continue;
            Entity entity = spawn(BuiltInRegistries.ENTITY_TYPE.getValue(key), pos.offset(4 * entities.size(), 0, 0));
            if (entity instanceof ItemEntity spore) spore.setItem(new ItemStack(GreenTiberiumWastelands.GREEN_TIBERIUM_SPORE_VISUAL));
            entities.add(entity);
        }
        GameHarness.ticks(1);
        List<String> undrawn = entities.stream().filter(e -> submitsOf(e).isEmpty()).map(e -> EntityType.getKey(e.getType()).getPath()).toList();
        assertEquals(52, entities.size());
        assertEquals(List.of(), undrawn);
    }

    // The spore plant's mesh turns with FACING about the block centre and is stretched to twice its height.
    @Test
    void sporePlantRendererDrawsItsMeshTurnedAndStretched() {
        BlockPos pos = GameHarness.area();
        place(pos, GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT, TiberiumSporePlantBlock.FACING, Direction.EAST);
        GameHarness.ticks(1);
        Submit mesh = geometryAt(pos);
        assertNotNull(mesh);
        assertEquals(id("textures/entity/tiberium_spore_plant.png"), mesh.renderType().texture());
        assertTrue(maps(mesh.pose(), 0.5F, 1.0F, 0.5F, pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5));
        // 180 - yaw for EAST turns the mesh's north edge to the block's east edge
        assertTrue(maps(mesh.pose(), 0.5F, 0.0F, 0.0F, pos.getX() + 1, pos.getY(), pos.getZ() + 0.5));
    }

    // Each pitcher plant loads its own mesh and draws it at block height with its own texture.
    @Test
    void pitcherPlantRenderersDrawTheirMeshes() {
        BlockPos pos = GameHarness.area();
        place(pos, GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_PLANT, BlueTiberiumPitcherPlantBlock.FACING, Direction.NORTH);
        place(pos.offset(3, 0, 0), GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_PLANT, GreenTiberiumPitcherPlantBlock.FACING, Direction.EAST);
        place(pos.offset(6, 0, 0), GreenTiberiumWastelands.RED_TIBERIUM_PITCHER_PLANT, RedTiberiumPitcherPlantBlock.FACING, Direction.WEST);
        GameHarness.ticks(1);
        String[] colours = {"blue", "green", "red"};
        for (int i = 0; i < 3; i++) {
            BlockPos at = pos.offset(3 * i, 0, 0);
            Submit mesh = geometryAt(at);
            assertEquals(id("textures/entity/" + colours[i] + "_tiberium_pitcher_plant.png"), mesh.renderType().texture());
            assertTrue(maps(mesh.pose(), 0.5F, 1.0F, 0.5F, at.getX() + 0.5, at.getY() + 1, at.getZ() + 0.5));
        }
    }

    // Vanilla models drawn with the mod's textures, including the overrides written without @Override.
    @Test
    void vanillaModelRenderersUseTheModTextures() {
        BlockPos pos = GameHarness.area();
        Entity mutant = spawn(GreenTiberiumWastelands.TIBERIUM_MUTANT, pos);
        Entity tarantula = spawn(GreenTiberiumWastelands.RED_TIBERIUM_TARANTULA, pos.offset(4, 0, 0));
        Entity blaze = spawn(GreenTiberiumWastelands.ICHOR_BLAZE, pos.offset(8, 0, 0));
        Entity fish = spawn(GreenTiberiumWastelands.ICHOR_FISH, pos.offset(12, 0, 0));
        GameHarness.ticks(1);
        assertEquals(id("textures/entity/tiberium_mutant.png"), texture(mutant));
        assertEquals(id("textures/entity/red_tiberium_tarantula.png"), texture(tarantula));
        assertEquals(id("textures/entity/ichor_blaze.png"), texture(blaze));
        assertEquals(id("textures/entity/ichor_fish.png"), texture(fish));
    }

    // The ghast's face follows its charging, the baby swine has its own texture, the baby enderman is 0.55 as big.
    @Test
    void renderersFollowChargingAndBabyState() {
        BlockPos pos = GameHarness.area();
        var player = GameHarness.player(pos.offset(0, 0, 150));
        Mob ghast = spawn(GreenTiberiumWastelands.TIBERIUM_INFECTED_GHAST, pos);
        IchorSwine piglet = spawn(GreenTiberiumWastelands.ICHOR_SWINE, pos.offset(8, 0, 0));
        piglet.setBaby(true);
        Entity swine = spawn(GreenTiberiumWastelands.ICHOR_SWINE, pos.offset(4, 0, 0));
        Entity enderman = spawn(GreenTiberiumWastelands.ENDER_TIBERIUM_ENDERMAN, pos.offset(12, 0, 0));
        Entity babyEnderman = spawn(GreenTiberiumWastelands.BABY_ENDER_TIBERIUM_ENDERMAN, pos.offset(16, 0, 0));
        GameHarness.ticks(1);
        assertEquals(id("textures/entity/tiberium_infected_ghast_idle.png"), texture(ghast));
        assertEquals(id("textures/entity/baby_ichor_swine.png"), texture(piglet));
        assertEquals(id("textures/entity/ichor_swine.png"), texture(swine));
        assertEquals(0.55F * submitsOf(enderman).get(0).pose().m11(), submitsOf(babyEnderman).get(0).pose().m11(), 1e-5F);
        ghast.setTarget(player);
        // Goals start only on the mob's every second tick.
        GameHarness.ticks(2);
        assertEquals(id("textures/entity/tiberium_infected_ghast.png"), texture(ghast));
    }

    // The infected-fish rigs play their attack clip after a landed hit, and no clip before it.
    @Test
    void infectedFishRigsPlayTheAttackAfterALandedHit() throws ReflectiveOperationException {
        BlockPos pos = GameHarness.area();
        GameHarness.player(pos.offset(0, 0, 150));
        List<GreenTiberiumInfectedFish> fish = List.of(spawn(GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH, pos),
                spawn(GreenTiberiumWastelands.BLUE_TIBERIUM_FISH, pos.offset(4, 0, 0)),
                spawn(GreenTiberiumWastelands.RED_TIBERIUM_FISH, pos.offset(8, 0, 0)));
        GameHarness.ticks(1);
        for (GreenTiberiumInfectedFish one : fish) {
            assertEquals(-1, stateField(one, "actionIndex"));
            assertTrue(one.doHurtTarget(GameHarness.overworld(), spawn(EntityType.PIGLIN, pos.offset(0, 0, 40))));
        }
        GameHarness.ticks(1);
        for (GreenTiberiumInfectedFish one : fish) {
            assertEquals(0, stateField(one, "actionIndex"));
            assertEquals(100L, stateField(one, "actionTimeMillis"));
        }
    }

    // The viceroid rig walks with the vanilla walk animation and plays no action, even while chasing.
    @Test
    void viceroidRigWalksWithTheWalkAnimation() throws ReflectiveOperationException {
        BlockPos pos = GameHarness.area();
        var player = GameHarness.player(pos.offset(10, 0, 0));
        Mob viceroid = spawn(GreenTiberiumWastelands.VICEROID, pos);
        viceroid.setTarget(player);
        GameHarness.ticks(3);
        LivingEntityRenderState state = (LivingEntityRenderState) stateOf(viceroid);
        assertTrue(state.walkAnimationSpeed > 0.0F);
        assertEquals(state.walkAnimationSpeed, stateField(viceroid, "horizontalTravelSpeed"));
        assertEquals(state.walkAnimationPos, stateField(viceroid, "horizontalTravelPosition"));
        assertEquals(-1, stateField(viceroid, "actionIndex"));
        assertEquals(id("textures/entity/alroria_viceroid.png"), texture(viceroid));
    }

    // The sulfuric viceroid shows its attack clip once its melee goal strikes, and none before.
    @Test
    void sulfuricViceroidPlaysTheAttackClipWhenItStrikes() throws ReflectiveOperationException {
        assertAttackClipOnStrike(spawn(GreenTiberiumWastelands.SULFURIC_TIBERIUM_VICEROID, GameHarness.area()),
                "textures/entity/sulfuric_tiberium_viceroid.png");
    }

    // The ender viceroid shows its attack clip from the synced attack start.
    @Test
    void enderViceroidPlaysTheAttackClipWhenItStrikes() throws ReflectiveOperationException {
        assertAttackClipOnStrike(spawn(GreenTiberiumWastelands.ENDER_VICEROID, GameHarness.area()),
                "textures/entity/alroria_ender_tiberium_viceroid.png");
    }

    private static void assertAttackClipOnStrike(Mob viceroid, String texture) throws ReflectiveOperationException {
        BlockPos pos = viceroid.blockPosition();
        GameHarness.player(pos.offset(0, 0, 150));
        GameHarness.ticks(1);
        assertEquals(-1, stateField(viceroid, "actionIndex"));
        viceroid.setTarget(GameHarness.player(pos.offset(1, 0, 0)));
        // Goals start only on the mob's every second tick.
        GameHarness.ticks(2);
        assertEquals(0, stateField(viceroid, "actionIndex"));
        assertEquals(id(texture), texture(viceroid));
    }

    // Out of water the floater hovers (action 0), in water it has no action; its rig is built in code.
    @Test
    void floaterHoversOutOfWaterWithItsCodeBuiltRig() throws ReflectiveOperationException {
        BlockPos pos = GameHarness.area();
        GameHarness.player(pos.offset(0, 0, 150));
        GameHarness.overworld().setBlock(pos.offset(4, 0, 0), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        Entity floater = spawn(GreenTiberiumWastelands.TIBERIUM_FLOATER, pos);
        Entity swimmer = spawn(GreenTiberiumWastelands.TIBERIUM_FLOATER, pos.offset(4, 0, 0));
        GameHarness.ticks(1);
        assertEquals(0, stateField(floater, "actionIndex"));
        assertEquals(-1, stateField(swimmer, "actionIndex"));
        assertFalse(submitsOf(floater).get(0).vertices().isEmpty());
        assertEquals(id("textures/entity/alroria_tiberium_floater.png"), texture(floater));
    }

    // One Old One renderer per variant, each with its own texture.
    @Test
    void oldOneVariantsWearTheirOwnTextures() {
        BlockPos pos = GameHarness.area();
        GameHarness.player(pos.offset(0, 0, 150));
        Entity reaver = spawn(GreenTiberiumWastelands.OLD_ONE_REAVER, pos);
        Entity hunter = spawn(GreenTiberiumWastelands.OLD_ONE_HUNTER, pos.offset(4, 0, 0));
        GameHarness.ticks(1);
        assertEquals(id("textures/entity/old_one_reaver.png"), texture(reaver));
        assertEquals(id("textures/entity/old_one_hunter.png"), texture(hunter));
    }

    // Projectiles are drawn as their item, each at its own scale.
    @Test
    void projectilesAreDrawnAsTheirItem() {
        BlockPos pos = GameHarness.area();
        Entity flame = spawn(GreenTiberiumWastelands.ICHOR_FLAME, pos);
        Entity splash = spawn(GreenTiberiumWastelands.TIBERIUM_CURE_SPLASH_ENTITY, pos.offset(4, 0, 0));
        Entity blast = spawn(GreenTiberiumWastelands.TIBERIUM_BLASTER_BLAST, pos.offset(8, 0, 0));
        GameHarness.ticks(1);
        Submit flameItem = submitsOf(flame).get(0);
        Submit blastItem = submitsOf(blast).get(0);
        assertEquals(GreenTiberiumWastelands.ICHOR_CRYSTAL_SHARD, ((ItemStack) flameItem.subject()).getItem());
        assertEquals(GreenTiberiumWastelands.SPLASH_TIBERIUM_CURE, ((ItemStack) submitsOf(splash).get(0).subject()).getItem());
        assertEquals(GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD, ((ItemStack) blastItem.subject()).getItem());
        assertEquals(0.65F, flameItem.pose().m00(), 1e-6F);
        assertEquals(0.8F, blastItem.pose().m00(), 1e-6F);
    }

    // The mob-package rigs show the action a right-click starts, from their synced action data.
    @Test
    void mobPackageRigsShowTheActionARightClickStarts() throws ReflectiveOperationException {
        BlockPos pos = GameHarness.area();
        var player = GameHarness.player(pos.offset(0, 0, 150));
        List<Entity> rigs = List.of(
                spawn(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutated.ALRORIA_GREEN_TIBERIUM_MUTATED_FISH, pos),
                spawn(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutated.ALRORIA_RED_TIBERIUM_MUTATED_FISH, pos.offset(4, 0, 0)),
                spawn(GreenTiberiumWastelandsO6Nab5XvSulfuricTiberium.ALRORIA_SULFURIC_TIBERIUM_VICEROID, pos.offset(8, 0, 0)));
        for (Entity rig : rigs) player.interactOn(rig, InteractionHand.MAIN_HAND);
        GameHarness.ticks(1);
        for (Entity rig : rigs) {
            assertEquals(0, stateField(rig, "actionIndex"));
            assertEquals(100L, stateField(rig, "actionTimeMillis"));
        }
        assertEquals(id("textures/entity/alroria_sulfuric_tiberium_viceroid.png"), texture(rigs.get(2)));
    }

    // Each client tick leaves one trail sprite per ichor flame (thorn, 0.75, 10 ticks) and blaster blast (0.9, 8 ticks).
    @Test
    void projectilesLeaveTrailParticles() {
        BlockPos pos = GameHarness.area();
        List<Particle> added = mc().particleEngine.getAddedParticles();
        int before = added.size();
        spawn(GreenTiberiumWastelands.ICHOR_FLAME, pos);
        spawn(GreenTiberiumWastelands.TIBERIUM_BLASTER_BLAST, pos.offset(4, 0, 0));
        GameHarness.ticks(2);
        List<TiberiumSpriteParticle> thorns = trail(added.subList(before, added.size()), "ichor_guardian_thorn");
        List<TiberiumSpriteParticle> shockwaves = trail(added.subList(before, added.size()), "tiberium_blaster_shockwave");
        assertTrue(thorns.size() >= 2 && shockwaves.size() >= 2);
        assertEquals(0.75F, thorns.get(0).getQuadSize(1.0F));
        assertEquals(10, thorns.get(0).getLifetime());
        assertEquals(0.9F, shockwaves.get(0).getQuadSize(1.0F));
        assertEquals(8, shockwaves.get(0).getLifetime());
        GameHarness.ticks(9);
        assertFalse(shockwaves.get(0).isAlive());
        assertTrue(thorns.get(0).isAlive());
    }

    private static List<TiberiumSpriteParticle> trail(List<Particle> particles, String sprite) {
        return particles.stream().filter(p -> p instanceof TiberiumSpriteParticle t && t.getSprite().name().equals(id(sprite)))
                .map(p -> (TiberiumSpriteParticle) p).toList();
    }

    // Every K press while crouching sends "tiberium armor_action", which the server runs; presses while standing are dropped.
    @Test
    void armorActionKeySendsTheCommandOnlyWhileCrouching() {
        var serverPlayer = GameHarness.player(GameHarness.area());
        List<String> sent = mc().player.connection.getSentCommands();
        int before = sent.size();
        InputConstants.Key k = InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_K);
        KeyMapping.click(k);
        GameHarness.ticks(1);
        mc().player.setShiftKeyDown(true);
        GameHarness.ticks(1);
        assertEquals(before, sent.size());
        KeyMapping.click(k);
        KeyMapping.click(k);
        GameHarness.ticks(1);
        assertEquals(List.of("tiberium armor_action", "tiberium armor_action"), sent.subList(before, sent.size()));
        assertEquals(List.of(), serverPlayer.systemMessages());
    }

    // The client's language gives the refinery's title and tank tooltip, the key and its category texts of their own.
    @Test
    void textsTheCodeNamesByKeyShowInWords() {
        GameHarness.game();
        String ns = GreenTiberiumWastelands.MOD_ID;
        assertEquals("Portable Tiberium Refinery", Component.translatable("container." + ns + ".portable_tiberium_refinery").getString());
        assertEquals("Water: 3/10", Component.translatable("gui." + ns + ".refinery.water_tank", 3, 10).getString());
        assertEquals("Tiberium Armor Action", Component.translatable("key.alroria.armor_action").getString());
        assertEquals("Armor Actions", Component.translatable("key.category." + ns + ".armor_actions").getString());
    }

    // On the title screen (no level, no player) both client tick handlers do nothing, and a K press there is not kept.
    @Test
    void clientTickHandlersSkipWhileNoWorldIsShown() {
        Minecraft client = mc();
        var level = client.level;
        var player = client.player;
        List<String> sent = player.connection.getSentCommands();
        int before = sent.size();
        int particles = client.particleEngine.getAddedParticles().size();
        spawn(GreenTiberiumWastelands.ICHOR_FLAME, GameHarness.area());
        try {
            client.level = null;
            client.player = null;
            KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_K));
            GameHarness.ticks(1);
            assertEquals(particles, client.particleEngine.getAddedParticles().size());
        } finally {
            client.level = level;
            client.player = player;
        }
        player.setShiftKeyDown(true);
        GameHarness.ticks(1);
        assertEquals(before, sent.size());
    }

    // The armour of an invisible humanoid mob is not drawn (InvisibleArmorLayerMixin); a visible one's is.
    @Test
    void invisibleMobsArmourIsHidden() {
        BlockPos pos = GameHarness.area();
        GameHarness.player(pos.offset(0, 0, 150));
        Mob shown = spawn(GreenTiberiumWastelands.TIBERIUM_MUTANT, pos);
        Mob hidden = spawn(GreenTiberiumWastelands.TIBERIUM_MUTANT, pos.offset(4, 0, 0));
        shown.setItemSlot(EquipmentSlot.CHEST, new ItemStack(GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_CHESTPLATE));
        hidden.setItemSlot(EquipmentSlot.CHEST, new ItemStack(GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_CHESTPLATE));
        hidden.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200));
        GameHarness.ticks(1);
        assertEquals(2, submitsOf(shown).size());
        assertEquals(List.of(), submitsOf(hidden));
    }

    // Worn armour is drawn from its equipment asset; green netherite's asset is "alroria", leggings use their own layer.
    @Test
    void wornArmourIsDrawnFromItsEquipmentAsset() {
        BlockPos pos = GameHarness.area();
        GameHarness.player(pos.offset(0, 0, 150));
        Mob mutant = spawn(GreenTiberiumWastelands.BLUE_TIBERIUM_MUTANT, pos);
        mutant.setItemSlot(EquipmentSlot.HEAD, new ItemStack(GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_HELMET));
        mutant.setItemSlot(EquipmentSlot.LEGS, new ItemStack(GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHERITE_LEGGINGS));
        GameHarness.ticks(1);
        assertEquals(Set.of(id("textures/entity/blue_tiberium_mutant.png"), id("textures/entity/equipment/humanoid/alroria.png"),
                        id("textures/entity/equipment/humanoid_leggings/sulfuric_tiberium_netherite.png")),
                submitsOf(mutant).stream().map(s -> s.renderType().texture()).collect(Collectors.toSet()));
    }
}
