/*
 * JUnit tests for the portable tiberium refinery: its block, the one machine kept per position,
 * its menu and its client screen. refinery() places the block, and a test then loads it one of two
 * ways. It either shift-clicks player inventory stacks through the menu (open), or writes the
 * slots directly on the machine from getOrCreate (machine). GameHarness ticks then run the cook.
 * Tests read the machine's slots, the menu's synced counters, and the block state's ACTIVE and
 * COLOR properties with its light. Machines sit two blocks apart so several can cook in the same
 * ticks.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.WeakReference;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RefineryTest {
    /**
     * Namespace used only to build the translation key of the menu title.
     */
    private static final String NS = "green-tiberium-wastelands-o6nab5xv";

    private static ServerLevel level() {
        return GameHarness.overworld();
    }

    private static BlockPos refinery(BlockPos pos) {
        // Flag 3 updates neighbours and clients; the position is returned so calls can be nested.
        level().setBlock(pos, PORTABLE_TIBERIUM_REFINERY.defaultBlockState(), 3);
        return pos;
    }

    private static InteractionResult use(ServerPlayer player, BlockPos pos) {
        // Uses whatever the player holds in the main hand, clicking the top face at the block's
        // centre.
        return player.gameMode.useItemOn(player, level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /** Right-clicks the refinery and shift-clicks the given stacks (put in hotbar slots 0, 1, ...) into the machine. */
    private static TiberiumRefineryMenu open(ServerPlayer player, BlockPos pos, ItemStack... load) {
        // Inventory.add fills the first free slots, so on an empty inventory the stacks land in
        // hotbar slots 0, 1, and so on.
        for (ItemStack stack : load) player.getInventory().add(stack);
        use(player, pos);
        TiberiumRefineryMenu menu = (TiberiumRefineryMenu) player.containerMenu;
        // Index 30 + i is the menu slot for hotbar slot i. Shift-clicking it moves the stack into
        // whichever machine slot the menu picks.
        for (int i = 0; i < load.length; i++) menu.quickMoveStack(player, 30 + i);
        return menu;
    }

    /** A machine loaded the way its menu slots load it. */
    private static TiberiumRefineryBlockEntity machine(BlockPos pos, ItemStack top, ItemStack bottom) {
        // getOrCreate keys the machine by level and position, so the menu and this call share one
        // machine.
        TiberiumRefineryBlockEntity machine = TiberiumRefineryBlockEntity.getOrCreate(level(), refinery(pos));
        machine.setItem(TiberiumRefineryBlockEntity.TOP_SLOT, top);
        machine.setItem(TiberiumRefineryBlockEntity.BOTTOM_SLOT, bottom);
        return machine;
    }

    private static void assertLook(BlockPos pos, boolean active, int color) {
        BlockState state = level().getBlockState(pos);
        assertEquals(active, state.getValue(TiberiumRefineryBlock.ACTIVE), "active at " + pos);
        assertEquals(color, state.getValue(TiberiumRefineryBlock.COLOR), "color at " + pos);
        // An active refinery emits light 7, an idle one 0.
        assertEquals(active ? 7 : 0, state.getLightEmission());
    }

    private static void assertStack(ItemLike item, int count, ItemStack stack) {
        assertTrue(stack.is(item.asItem()), () -> "expected " + item + " but was " + stack);
        assertEquals(count, stack.getCount());
    }

    // One machine per position keeps its slots after the menu is closed.
    @Test
    void refineryMachineKeepsItsSlotsBetweenOpenings() {
        BlockPos pos = refinery(GameHarness.area().offset(2, 0, 0));
        ServerPlayer player = GameHarness.player(pos.offset(-2, 0, 0));
        // After the menu is closed and 5 ticks pass, reopening must show the same shard and
        // gunpowder in slots 0 and 1.
        open(player, pos, new ItemStack(TIBERIUM_CRYSTAL_SHARD, 3), new ItemStack(Items.GUNPOWDER));
        player.closeContainer();
        GameHarness.ticks(5);
        TiberiumRefineryMenu again = open(player, pos);
        assertStack(TIBERIUM_CRYSTAL_SHARD, 3, again.getSlot(0).getItem());
        assertStack(Items.GUNPOWDER, 1, again.getSlot(1).getItem());
        // A machine does not keep a level that is dropped alive.
        WeakReference<ServerLevel> dropped = new WeakReference<>(new ServerLevel(GameHarness.server(), Level.OVERWORLD,
                GameHarness.server().registryAccess().lookupOrThrow(Registries.LEVEL_STEM).getValueOrThrow(LevelStem.OVERWORLD), 1L));
        TiberiumRefineryBlockEntity.getOrCreate(dropped.get(), pos);
        for (int i = 0; i < 20 && dropped.get() != null; i++) System.gc();
        assertNull(dropped.get());
    }

    // Right-click opens the refinery menu; it closes once the player is more than 8 blocks away.
    @Test
    void rightClickOpensTheMenuUntilThePlayerWalksAway() {
        BlockPos pos = refinery(GameHarness.area().offset(2, 0, 0));
        ServerPlayer player = GameHarness.player(pos.offset(-2, 0, 0));
        assertTrue(use(player, pos).consumesAction());
        assertSame(PORTABLE_TIBERIUM_REFINERY_MENU, player.containerMenu.getType());
        // snapTo offsets are from the block's corner and the block's centre is at +0.5, so +7.5 is
        // 7 blocks away and the menu stays open. At +9.5 the player is 9 blocks away, more than 8,
        // and the menu closes.
        player.snapTo(pos.getX() + 7.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        GameHarness.ticks(1);
        assertNotNull(player.containerMenu);
        player.snapTo(pos.getX() + 9.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        GameHarness.ticks(1);
        assertNull(player.containerMenu);
    }

    private static List<ItemStack> drops(BlockPos pos) {
        // Collects every item stack within 1.5 blocks of the refinery.
        return level().getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1.5)).stream().map(ItemEntity::getItem).toList();
    }

    private static ItemStack drop(List<ItemStack> drops, Item item) {
        // Fails with the whole list in the message when the item is missing.
        return drops.stream().filter(stack -> stack.is(item)).findFirst().orElseThrow(() -> new AssertionError("no " + item + " in " + drops));
    }

    // Crouch-using infused armour takes it and drops plain netherite (damage kept, not equippable) plus the colour's shard.
    @Test
    void crouchUsingInfusedArmourRefinesItIntoNetheriteAndShard() {
        BlockPos pos = refinery(GameHarness.area().offset(2, 0, 0));
        ServerPlayer player = GameHarness.player(pos.offset(-2, 0, 0));
        ItemStack armour = new ItemStack(BLUE_TIBERIUM_NETHERITE_CHESTPLATE);
        // Damage 7 must carry over to the plain netherite piece dropped by the refinery.
        armour.setDamageValue(7);
        player.setItemSlot(EquipmentSlot.MAINHAND, armour);
        player.setShiftKeyDown(true);
        // The crouch-use takes the armour from the hand and opens no menu; the last system message
        // reports the refining.
        assertTrue(use(player, pos).consumesAction());
        assertTrue(player.getMainHandItem().isEmpty());
        assertNull(player.containerMenu);
        List<ItemStack> drops = drops(pos);
        ItemStack netherite = drop(drops, Items.NETHERITE_CHESTPLATE);
        assertEquals(7, netherite.getDamageValue());
        assertFalse(netherite.has(DataComponents.EQUIPPABLE));
        drop(drops, BLUE_TIBERIUM_CRYSTAL_SHARD);
        assertEquals("Armor refined", player.systemMessages().get(player.systemMessages().size() - 1).getString());
    }

    // An infused elytra also gives back a plain elytra; anything else held while crouching opens the menu.
    @Test
    void crouchRefiningAnElytraGivesAnElytraTooAndOtherItemsOpenTheMenu() {
        BlockPos pos = refinery(GameHarness.area().offset(2, 0, 0));
        ServerPlayer player = GameHarness.player(pos.offset(-2, 0, 0));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(RED_TIBERIUM_INFUSED_ELYTRA));
        player.setShiftKeyDown(true);
        use(player, pos);
        List<ItemStack> drops = drops(pos);
        // An infused elytra drops a netherite chestplate without the glider component, a red shard
        // and a plain elytra.
        assertFalse(drop(drops, Items.NETHERITE_CHESTPLATE).has(DataComponents.GLIDER));
        drop(drops, RED_TIBERIUM_CRYSTAL_SHARD);
        drop(drops, Items.ELYTRA);
        // While still crouching, a held item that is not infused armour opens the menu instead.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GUNPOWDER));
        use(player, pos);
        assertInstanceOf(TiberiumRefineryMenu.class, player.containerMenu);
    }

    // The first matching rule gives each output, and the block shows each recipe's colour while it runs.
    @Test
    void recipeTableGivesEachOutputInItsColour() {
        // Each row is top input, bottom input, expected output (null when nothing should be made)
        // and the COLOR value shown while cooking. The last row has no recipe, so its block must
        // stay inactive with colour 0.
        Object[][] rows = {
                {RAW_BLUE_LIQUID_TIBERIUM_BOTTLE, Items.GLASS_BOTTLE, BLUE_LIQUID_TIBERIUM_BOTTLE, 1},
                {ENDER_TIBERIUM_CRYSTAL_SHARD, Items.GLASS_BOTTLE, ENDER_LIQUID_TIBERIUM_BOTTLE, 3},
                {SULFURIC_TIBERIUM_CRYSTAL_SHARD, Items.GLASS_BOTTLE, SULFURIC_LIQUID_TIBERIUM_BOTTLE, 4},
                {ICHOR_CRYSTAL_SHARD, Items.GLASS_BOTTLE, ICHOR_LIQUID_BOTTLE, 6},
                {RGB_LIQUID_TIBERIUM_SLURRY, Items.GLASS_BOTTLE, TIBERIUM_CURE, 5},
                {ALL_TIBERIUM_SLURRY, Items.GLASS_BOTTLE, PERMANENT_TIBERIUM_CURE, 8},
                {ICHOR_TIBERIUM_SLURRY, Items.GLASS_BOTTLE, ICHOR_TIBERIUM_CURE, 7},
                {ICHOR_ALL_TIBERIUM_SLURRY, Items.GLASS_BOTTLE, PERMANENT_ICHOR_TIBERIUM_CURE, 9},
                {TIBERIUM_CURE, Items.GUNPOWDER, SPLASH_TIBERIUM_CURE, 5},
                {RED_TIBERIUM_GAS_POUCH, EMPTY_TIBERIUM_GAS_CAPSULE, RED_TIBERIUM_GAS_CARTRIDGE, 2},
                {GREEN_TIBERIUM_CRYSTAL_BLOCK, Items.WATER_BUCKET, REFINED_GREEN_TIBERIUM_BLOCK, 0},
                {TIBERIUM_CRYSTAL_SHARD, Items.GUNPOWDER, null, 0},
        };
        BlockPos at = GameHarness.area();
        TiberiumRefineryBlockEntity[] machines = new TiberiumRefineryBlockEntity[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Each machine is two blocks further along x than the one before.
            machines[i] = machine(at.offset(2 * i, 0, 0), new ItemStack((ItemLike) rows[i][0]), new ItemStack((ItemLike) rows[i][1]));
        }
        GameHarness.ticks(1);
        for (int i = 0; i < rows.length; i++) assertLook(at.offset(2 * i, 0, 0), rows[i][2] != null, (int) rows[i][3]);
        // 1 + 499 = 500 ticks, enough for the 400-tick crystal block cook.
        GameHarness.ticks(499);
        for (int i = 0; i < rows.length; i++) {
            ItemStack output = machines[i].getItem(TiberiumRefineryBlockEntity.OUTPUT_SLOT);
            if (rows[i][2] == null) assertTrue(output.isEmpty());
            else assertTrue(output.is(((ItemLike) rows[i][2]).asItem()), "row " + i + ": " + output);
        }
    }

    // The block glows in the input's colour while refining and goes dark when the inputs run out; the output shift-clicks out.
    @Test
    void refineryBlockShowsActiveAndColourWhileItWorks() {
        BlockPos pos = refinery(GameHarness.area().offset(2, 0, 0));
        ServerPlayer player = GameHarness.player(pos.offset(-2, 0, 0));
        TiberiumRefineryMenu menu = open(player, pos, new ItemStack(RED_TIBERIUM_CRYSTAL_SHARD), new ItemStack(Items.GLASS_BOTTLE));
        assertLook(pos, false, 0);
        GameHarness.ticks(1);
        // After one tick a red shard with a glass bottle shows colour 2 and active.
        assertLook(pos, true, 2);
        // 200 more ticks complete the shard's 200-tick cook and use up both inputs, so the block
        // goes dark.
        GameHarness.ticks(200);
        assertLook(pos, false, 0);
        // OUTPUT_SLOT doubles as the menu index of the output slot; the shift-clicked bottle ends
        // up in inventory slot 8.
        menu.quickMoveStack(player, TiberiumRefineryBlockEntity.OUTPUT_SLOT);
        assertStack(RED_LIQUID_TIBERIUM_BOTTLE, 1, player.getInventory().getItem(8));
    }

    // A water bucket fills the tank only when it is empty; a tick without a recipe or without room for output restarts the cook.
    @Test
    void waterFillsOnlyAnEmptyTankAndAStallRestartsTheCook() {
        BlockPos at = GameHarness.area();
        TiberiumRefineryBlockEntity water = machine(at, new ItemStack(BLUE_TIBERIUM_CRYSTAL_BLOCK), new ItemStack(Items.WATER_BUCKET));
        TiberiumRefineryBlockEntity swapped = machine(at.offset(2, 0, 0), new ItemStack(TIBERIUM_CRYSTAL_SHARD), new ItemStack(Items.GLASS_BOTTLE));
        TiberiumRefineryBlockEntity blocked = machine(at.offset(4, 0, 0), new ItemStack(TIBERIUM_CRYSTAL_SHARD), new ItemStack(Items.GLASS_BOTTLE));
        // Gunpowder already in the output leaves no room for this machine's bottle, so it never
        // becomes active.
        blocked.setItem(TiberiumRefineryBlockEntity.OUTPUT_SLOT, new ItemStack(Items.GUNPOWDER));
        GameHarness.ticks(1);
        // On the first tick the bucket fills the empty tank and comes back empty. The second water
        // bucket is still there after 300 ticks because the tank is no longer empty.
        assertTrue(water.getItem(TiberiumRefineryBlockEntity.BOTTOM_SLOT).is(Items.BUCKET));
        water.setItem(TiberiumRefineryBlockEntity.BOTTOM_SLOT, new ItemStack(Items.WATER_BUCKET));
        assertLook(at.offset(4, 0, 0), false, 0);
        GameHarness.ticks(99);
        // The shard is out for the one tick starting at tick 100, which restarts the cook. Put
        // back at tick 101, its 200-tick cook is not done at tick 300 and gives its bottle at tick
        // 301.
        ItemStack shard = swapped.removeItem(TiberiumRefineryBlockEntity.TOP_SLOT, 1);
        GameHarness.ticks(1);
        swapped.setItem(TiberiumRefineryBlockEntity.TOP_SLOT, shard);
        GameHarness.ticks(199);
        assertTrue(swapped.getItem(TiberiumRefineryBlockEntity.OUTPUT_SLOT).isEmpty());
        assertTrue(water.getItem(TiberiumRefineryBlockEntity.BOTTOM_SLOT).is(Items.WATER_BUCKET));
        GameHarness.ticks(1);
        assertTrue(swapped.getItem(TiberiumRefineryBlockEntity.OUTPUT_SLOT).is(GREEN_LIQUID_TIBERIUM_BOTTLE));
        // The blocked machine's gunpowder is untouched: still a single item.
        assertStack(Items.GUNPOWDER, 1, blocked.getItem(TiberiumRefineryBlockEntity.OUTPUT_SLOT));
    }

    // Liquid bottles take one top and one bottom; cures leave a bowl; raw bottles leave the bottom; crystal blocks spend water.
    @Test
    void finishingTakesInputsRecipeByRecipe() {
        BlockPos at = GameHarness.area();
        // Two shards with three bottles make two 200-tick cooks in 400 ticks, using one shard and
        // one bottle each, so one bottle is left.
        TiberiumRefineryBlockEntity liquid = machine(at, new ItemStack(TIBERIUM_CRYSTAL_SHARD, 2), new ItemStack(Items.GLASS_BOTTLE, 3));
        TiberiumRefineryBlockEntity cure = machine(at.offset(2, 0, 0), new ItemStack(RGB_LIQUID_TIBERIUM_SLURRY), new ItemStack(Items.GLASS_BOTTLE, 2));
        TiberiumRefineryBlockEntity raw = machine(at.offset(4, 0, 0), new ItemStack(RAW_RED_LIQUID_TIBERIUM_BOTTLE), new ItemStack(Items.GLASS_BOTTLE));
        // The crystal block's 400-tick cook uses one water charge, so the 10 from the bucket drop
        // to 9.
        TiberiumRefineryBlockEntity block = machine(at.offset(6, 0, 0), new ItemStack(RED_TIBERIUM_CRYSTAL_BLOCK), new ItemStack(Items.WATER_BUCKET));
        GameHarness.ticks(400);
        assertTrue(liquid.getItem(0).isEmpty());
        assertStack(Items.GLASS_BOTTLE, 1, liquid.getItem(1));
        // The slurry leaves a bowl in the top slot and takes one of the two bottles.
        assertStack(Items.BOWL, 1, cure.getItem(0));
        assertStack(Items.GLASS_BOTTLE, 1, cure.getItem(1));
        assertTrue(raw.getItem(0).isEmpty());
        // The raw bottle is used from the top while the bottom bottle stays.
        assertStack(Items.GLASS_BOTTLE, 1, raw.getItem(1));
        assertStack(RED_LIQUID_TIBERIUM_BOTTLE, 1, raw.getItem(2));
        assertTrue(block.getItem(0).isEmpty());
        assertStack(REFINED_RED_TIBERIUM_BLOCK, 1, block.getItem(2));
        assertEquals(9, block.waterCharges());
    }

    // Shift-click sends refinable inputs to the top, bottom items to the bottom, rejects the rest; progress and water are synced.
    @Test
    void menuSortsShiftClicksAndSyncsTheCounters() {
        BlockPos pos = refinery(GameHarness.area().offset(2, 0, 0));
        ServerPlayer player = GameHarness.player(pos.offset(-2, 0, 0));
        // The water bucket goes to the bottom slot and the crystal block to the top. The bowl has
        // no place, so it stays in hotbar slot 2.
        TiberiumRefineryMenu menu = open(player, pos, new ItemStack(Items.WATER_BUCKET), new ItemStack(GREEN_TIBERIUM_CRYSTAL_BLOCK), new ItemStack(Items.BOWL));
        assertStack(GREEN_TIBERIUM_CRYSTAL_BLOCK, 1, menu.getSlot(0).getItem());
        assertStack(Items.WATER_BUCKET, 1, menu.getSlot(1).getItem());
        assertStack(Items.BOWL, 1, player.getInventory().getItem(2));
        // After 11 ticks progress reads 10 of a 400-tick cook, and the tank holds 10 charges from
        // the bucket.
        GameHarness.ticks(11);
        assertEquals(10, menu.progress());
        assertEquals(400, menu.totalTime());
        assertEquals(10, menu.waterCharges());
        // Shift-clicking the top input out resets progress to 0 within 2 ticks.
        menu.quickMoveStack(player, TiberiumRefineryBlockEntity.TOP_SLOT);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        GameHarness.ticks(2);
        assertEquals(0, menu.progress());
    }

    // A right-click opens the registered screen on the client around the client's own menu, which shows the server's
    // slots and progress and draws the emblem and titles; closing on either side closes the other.
    @Test
    void rightClickOpensTheRefineryScreenOnTheClient() {
        BlockPos pos = refinery(GameHarness.area().offset(2, 0, 0));
        ServerPlayer player = GameHarness.player(pos.offset(-2, 0, 0));
        Minecraft client = Minecraft.getInstance();
        // The server opens its own menu, and the screen comes up on the client with a menu of its
        // own.
        TiberiumRefineryMenu server = open(player, pos, new ItemStack(TIBERIUM_CRYSTAL_SHARD), new ItemStack(Items.GLASS_BOTTLE));
        // 101 ticks give 100 of the shard's 200 progress, synced to the client menu.
        GameHarness.ticks(101);
        TiberiumRefineryMenu menu = assertInstanceOf(TiberiumRefineryScreen.class, client.screen).getMenu();
        assertNotSame(server, menu);
        assertSame(menu, client.player.containerMenu);
        assertStack(TIBERIUM_CRYSTAL_SHARD, 1, menu.getSlot(0).getItem());
        assertStack(Items.GLASS_BOTTLE, 1, menu.getSlot(1).getItem());
        assertEquals(100, menu.progress());
        assertEquals(200, menu.totalTime());
        // The renderer's drawn list must include the progress texture blitted at height 14, the
        // menu title and the inventory label.
        List<GuiGraphicsExtractor.Drawn> drawn = client.gameRenderer.getGuiGraphics().drawn();
        assertTrue(drawn.stream().anyMatch(d -> d.kind().equals("blit") && d.height() == 14
                && id("textures/gui/portable_tiberium_refinery_progress.png").equals(d.subject())));
        // The title is looked up through its translation key, and the inventory label is compared
        // by its key string.
        Component title = Component.translatable("container." + NS + ".portable_tiberium_refinery");
        assertTrue(drawn.stream().anyMatch(d -> d.kind().equals("text") && title.equals(d.subject())));
        assertTrue(drawn.stream().anyMatch(d -> d.kind().equals("text") && ((Component) d.subject()).getString().equals("container.inventory")));
        // Closing on the client closes the server menu. Reopening then gives the client a new
        // menu, and closing on the server clears the client screen and menu.
        client.player.closeContainer();
        assertNull(player.containerMenu);
        use(player, pos);
        assertNotSame(menu, client.player.containerMenu);
        player.closeContainer();
        assertNull(client.screen);
        assertNull(client.player.containerMenu);
    }
}
