package alroria;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
    public static final Logger LOGGER = LoggerFactory.getLogger("green-tiberium-wastelands-o6nab5xv");
    public static final ResourceKey<Biome> GREEN_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("green_tiberium_wasteland"));
    public static final ResourceKey<Biome> BLUE_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("blue_tiberium_wasteland"));
    public static final ResourceKey<Biome> RED_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("red_tiberium_wasteland"));
    public static final ResourceKey<Biome> ENDER_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("ender_tiberium_wasteland"));
    public static final ResourceKey<Biome> SULFURIC_TIBERIUM_BIOME = ResourceKey.create(Registries.BIOME, id("sulfuric_tiberium_biome"));
    public static final ResourceKey<Biome> SCRIN_HOMEWORLD_BIOME = ResourceKey.create(Registries.BIOME, id("scrin_homeworld"));
    public static final ResourceKey<DamageType> GREEN_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("green_tiberium_sickness"));
    public static final ResourceKey<DamageType> BLUE_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("blue_tiberium_sickness"));
    public static final ResourceKey<DamageType> RED_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("red_tiberium_sickness"));
    public static final ResourceKey<net.minecraft.world.damagesource.DamageType> SULFURIC_TIBERIUM_BURN_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("sulfuric_tiberium_burn"));

    public static final Block SCRIN_PORTAL_PEDESTAL = registerBlock("scrin_portal_pedestal", new ScrinPortalPedestalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE).setId(blockKey("scrin_portal_pedestal")).strength(4.0F, 8.0F)));
	public static final Block ICHOR_WOOD = registerBlock("ichor_wood", new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DARK_OAK_LOG).setId(blockKey("ichor_wood")).strength(3.0F)));
	public static final Block ICHOR_LEAVES = registerBlock("ichor_leaves", new IchorLeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AZALEA_LEAVES).setId(blockKey("ichor_leaves")).strength(0.3F).lightLevel(state -> 2)));
    public static final Block ICHOR_POD = pod("ichor_pod", GreenTiberiumWastelands::ichorPodStage2, true);
    public static final Block TIBERIUM_GRASS = registerBlock("tiberium_grass", new TiberiumGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS).setId(blockKey("tiberium_grass")).noCollision().instabreak().randomTicks()));
	public static final Block ICHOR_POD_STAGE_2 = pod("ichor_pod_stage_2", GreenTiberiumWastelands::ichorPodStage3, true);
	public static final Block ICHOR_POD_STAGE_3 = pod("ichor_pod_stage_3", GreenTiberiumWastelands::ichorCrystalCluster, true);

	public static final Item ICHOR_RAW_MEAT = registerItem("ichor_raw_meat", new Item(new Item.Properties().setId(itemKey("ichor_raw_meat")).food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build())));

	public static final Item GREEN_TIBERIUM_SPIDER_EYE = registerItem("green_tiberium_spider_eye");
	public static final Item BLUE_TIBERIUM_SPIDER_EYE = registerItem("blue_tiberium_spider_eye");
	public static final Item RED_TIBERIUM_SPIDER_EYE = registerItem("red_tiberium_spider_eye");
    public static final Item GREEN_TIBERIUM_STRING = registerItem("green_tiberium_string");
	public static final Item BLUE_TIBERIUM_STRING = registerItem("blue_tiberium_string");
	public static final Item RED_TIBERIUM_STRING = registerItem("red_tiberium_string");

	public static final Item RAW_GREEN_LIQUID_TIBERIUM_BOTTLE = registerItem("raw_green_liquid_tiberium_bottle", new Item(new Item.Properties().setId(itemKey("raw_green_liquid_tiberium_bottle")).stacksTo(16)));

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            BlockState flower = level.getBlockState(hit.getBlockPos());
            ItemStack held = player.getItemInHand(hand);
            // Only a glass bottle used on one of the three pitcher plants fills a bottle; the blue
            // and red checks come first, so a block matching more than one gets the earlier
            // bottle. Anything else passes so that later UseBlockCallback handlers still see the
            // click.
            Item filledBottle = flower.is(BLUE_TIBERIUM_PITCHER_PLANT) ? RAW_BLUE_LIQUID_TIBERIUM_BOTTLE : flower.is(RED_TIBERIUM_PITCHER_PLANT) ? RAW_RED_LIQUID_TIBERIUM_BOTTLE : flower.is(GREEN_TIBERIUM_PITCHER_PLANT) ? RAW_GREEN_LIQUID_TIBERIUM_BOTTLE : null;
            if (filledBottle == null || !held.is(net.minecraft.world.item.Items.GLASS_BOTTLE)) {
                return InteractionResult.PASS;
            }
            // The client returns SUCCESS for the arm swing but changes nothing; the stack and
            // inventory are only changed on the server, so the bottle is never handed out twice.
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }
            ItemStack bottle = new ItemStack(filledBottle);
            // Creative players keep their glass bottle and still get the filled one.
            if (!player.getAbilities().instabuild) {
                held.shrink(1);
            }
            // When the last glass bottle was used up, the filled bottle goes into the emptied
            // hand. Otherwise it goes into the inventory, and if the inventory is full it is
            // dropped at the player's feet, so it is never lost.
            if (held.isEmpty() && !player.getAbilities().instabuild) {
                player.setItemInHand(hand, bottle);
            } else if (!player.getInventory().add(bottle)) {
                player.drop(bottle, false);
            }
            return InteractionResult.SUCCESS;
        });
        // This handler's result decides the interaction only when the pitcher-plant handler above
        // passed.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> BuzzerNestBlock.collectNectar(player, level, hit.getBlockPos()));

        // Runs on respawn and on the return from the End. Both the entity tags and the matching
        // endless effects are copied, so the permanent cure and the immunity survive death.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer.entityTags().contains("gtw_permanent_tiberium_cure")) {
                newPlayer.entityTags().add("gtw_permanent_tiberium_cure");
            }
            if (oldPlayer.entityTags().contains("gtw_permanent_ichor_tiberium_immunity")) {
                newPlayer.entityTags().add("gtw_permanent_ichor_tiberium_immunity");
            }
            if (oldPlayer.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT))) {
                // A duration of -1 makes the effect last forever. The three flags make it
                // non-ambient, hide its particles and keep its icon.
                newPlayer.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT), -1, 0, false, false, true), null);
            }
            if (oldPlayer.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT))) {
                newPlayer.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT), -1, 0, false, false, true), null);
            }
        });
        // Each tick, any player whose tag says they own a permanent effect gets it back if it is
        // missing, for example after milk or a command removed it. The tag, not the effect, is the
        // lasting record.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                if (player.entityTags().contains("gtw_permanent_tiberium_cure")
                        && !player.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT))) {
                    player.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT), -1, 0, false, false, true), null);
                }
                if (player.entityTags().contains("gtw_permanent_ichor_tiberium_immunity")
                        && !player.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT))) {
                    player.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT), -1, 0, false, false, true), null);
                }
            }
        });

        // The manager handles one queued placement per tick, so the Scrin ship is built after the
        // server starts, not during world loading.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            CanonicalStructurePlacementManager.processQueuedPlacement();
        });

        // The ship target is found from the overworld respawn point once per server start. It is
        // queued and not placed here.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            ServerLevel overworld = server.overworld();
            BlockPos spawn = overworld.getLevelData().getRespawnData().pos();
            CanonicalStructurePlacementManager.enqueue(overworld, ScrinShipFeature.findTarget(overworld, spawn));
        });

        // Clears the placement queue so nothing left over points at levels from a stopped server.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> CanonicalStructurePlacementManager.clearOnServerStopping());

        // Adds the scrin_ship placed feature to every overworld biome. Where it actually appears
        // depends on that feature's own placement rules.
        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            GenerationStep.Decoration.UNDERGROUND_STRUCTURES,
            ResourceKey.create(Registries.PLACED_FEATURE, id("scrin_ship"))
        );

        // This one handler covers two uses: the Eye of Scrin staff on a portal pedestal, and axe
        // stripping of logs. The pedestal check comes first, so an axe used on a pedestal is never
        // treated as stripping.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            ItemStack held = player.getItemInHand(hand);
            if (level.getBlockState(hit.getBlockPos()).is(SCRIN_PORTAL_PEDESTAL)) {
                if (!held.is(EYE_OF_SCRIN_STAFF)) {
                    return InteractionResult.PASS;
                } else if (level.isClientSide()) {
                    return InteractionResult.SUCCESS;
                } else {
                    BlockPos pedestal = hit.getBlockPos();
                    int activated = 0;
                    // Searches a 9×9×9 cube, ±4 on each axis, around the pedestal, which is 729
                    // block reads per use. Portal blocks that are already lit are skipped, so they
                    // are not counted again.
                    for (int x = -4; x <= 4; x++) {
                        for (int y = -4; y <= 4; y++) {
                            for (int z = -4; z <= 4; z++) {
                                BlockPos pos = pedestal.offset(x, y, z);
                                BlockState state = level.getBlockState(pos);
                                if (state.is(SCRIN_PORTAL_BLOCK) && !state.getValue(ScrinPortalBlock.LIT)) {
                                    // Flag 3 updates the neighbours and sends the change to
                                    // clients.
                                    level.setBlock(pos, state.setValue(ScrinPortalBlock.LIT, true), 3);
                                    activated++;
                                }
                            }
                        }
                    }
                    // The count only chooses between the two messages. If nothing was lit the
                    // staff use still succeeds, so no vanilla action runs.
                    if (activated > 0) {
                        level.playSound(null, pedestal, SoundEvents.END_PORTAL_SPAWN, SoundSource.BLOCKS, 1.0F, 0.7F);
                        player.sendSystemMessage(Component.literal("The Eye of Scrin awakens the portal to the Homeworld."));
                    } else {
                        player.sendSystemMessage(Component.literal("The pedestal finds no Scrin portal nearby."));
                    }
                    return InteractionResult.SUCCESS;
                }
            }
            if (!held.is(ItemTags.AXES)) {
                return InteractionResult.PASS;
            }

            BlockState clicked = level.getBlockState(hit.getBlockPos());
            // strippedLog returns null for blocks that have no stripped form. The click then
            // passes to vanilla handling, which can still strip vanilla logs.
            Block stripped = strippedLog(clicked.getBlock());
            if (stripped == null) {
                return InteractionResult.PASS;
            }
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            BlockPos pos = hit.getBlockPos();
            BlockState replacement = stripped.defaultBlockState();
            // The pillar axis is copied so that a sideways log stays sideways after stripping. It
            // is copied only when both blocks have the AXIS property.
            if (clicked.hasProperty(RotatedPillarBlock.AXIS) && replacement.hasProperty(RotatedPillarBlock.AXIS)) {
                replacement = replacement.setValue(RotatedPillarBlock.AXIS, clicked.getValue(RotatedPillarBlock.AXIS));
            }
            // Flag 11 is 1 + 2 + 8: update the neighbours, send to clients, and re-render on the
            // main thread.
            level.setBlock(pos, replacement, 11);
            level.playSound(null, pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 1.0F, 1.0F);
            // Takes one point of durability from the axe, and breaks it if that was its last
            // point.
            held.hurtAndBreak(1, player, hand);
            return InteractionResult.SUCCESS;
        });

        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register(
            (entity, source) -> {
                // A player killed by tiberium sickness or by a sulfuric burn leaves a large
                // crystal cluster matching the damage type where they died. Any other death places
                // nothing.
                if (entity instanceof ServerPlayer player && player.level() instanceof ServerLevel level) {
                    Block memorial = source.is(RED_TIBERIUM_SICKNESS_DAMAGE)
                            ? RED_TIBERIUM_LARGE_CLUSTER
                            : source.is(BLUE_TIBERIUM_SICKNESS_DAMAGE)
                            ? BLUE_TIBERIUM_LARGE_CLUSTER
                            : source.is(SULFURIC_TIBERIUM_BURN_DAMAGE)
                            ? SULFURIC_TIBERIUM_LARGE_CLUSTER
                            : source.is(GREEN_TIBERIUM_SICKNESS_DAMAGE) ? GREEN_TIBERIUM_LARGE_CLUSTER : null;
                    if (memorial != null) {
                        placeLargeTiberiumCluster(level, player.blockPosition(), memorial);
                    }
                }
            }
        );

		PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            Block block = state.getBlock();
            // Breaking a pod at any stage, or its crystal cluster, gives ichor sickness with a
            // strength or length of 120, whether or not the break is later cancelled.
            if (block == ICHOR_POD || block == ICHOR_POD_STAGE_2 || block == ICHOR_POD_STAGE_3 || block == ICHOR_CRYSTAL_CLUSTER) {
                applyIchorSickness(player, 120);
            }
            // Breaking any log or leaves, vanilla or ichor, turns every living IchorBlaze within
            // 48 blocks of the player's hitbox against that player. This too happens before the
            // break is allowed or denied.
            if ((state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES) || block == ICHOR_WOOD || block == ICHOR_LEAVES)
                && level instanceof ServerLevel serverLevel) {
                for (IchorBlaze blaze : serverLevel.getEntitiesOfClass(IchorBlaze.class, player.getBoundingBox().inflate(48.0), LivingEntity::isAlive)) {
                    blaze.retaliateAgainst(player);
                }
            }
			// Returning false cancels the break. Tiberium grass can always be broken.
			if (block == TIBERIUM_GRASS) {
				return true;
			}
			// Large clusters and hanging crystals can only be broken when the main-hand item
			// passes isLargeClusterTool. The off hand is never checked.
			if (block == GREEN_TIBERIUM_LARGE_CLUSTER
					|| block == BLUE_TIBERIUM_LARGE_CLUSTER
					|| block == RED_TIBERIUM_LARGE_CLUSTER
					|| block == SULFURIC_TIBERIUM_LARGE_CLUSTER) {
				return isLargeClusterTool(player.getMainHandItem());
			}
			if (block == GREEN_TIBERIUM_HANGING_CRYSTAL
					|| block == BLUE_TIBERIUM_HANGING_CRYSTAL
					|| block == RED_TIBERIUM_HANGING_CRYSTAL
					|| block == SULFURIC_TIBERIUM_HANGING_CRYSTAL) {
				return isLargeClusterTool(player.getMainHandItem());
			}
			return true;
		});
		// These run only after a successful break and only on the server. They send dust particles
		// up the plant's height: three blocks for the pitcher plants and six for the spore plant,
		// with an extra ember burst at the top of the blue pitcher plant.
		PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
			if (state.is(BLUE_TIBERIUM_PITCHER_PLANT) && level instanceof ServerLevel serverLevel) {
				// DustParticleOptions takes an RGB colour packed into an int and a particle scale.
				net.minecraft.core.particles.DustParticleOptions cyan = new net.minecraft.core.particles.DustParticleOptions(0x168BFF, 1.05F);
				net.minecraft.core.particles.DustParticleOptions crown = new net.minecraft.core.particles.DustParticleOptions(0x63E4FF, 0.9F);
				net.minecraft.core.particles.DustParticleOptions ember = new net.minecraft.core.particles.DustParticleOptions(0xE83D4A, 0.85F);
				for (int i = 0; i < 3; i++) {
					double y = pos.getY() + i + 0.5;
					serverLevel.sendParticles(cyan, pos.getX() + 0.5, y, pos.getZ() + 0.5, 5, 0.48, 0.45, 0.48, 0.025);
					serverLevel.sendParticles(crown, pos.getX() + 0.5, y, pos.getZ() + 0.5, 3, 0.42, 0.42, 0.42, 0.02);
					if (i == 2) {
						serverLevel.sendParticles(ember, pos.getX() + 0.5, y, pos.getZ() + 0.5, 6, 0.42, 0.3, 0.42, 0.02);
					}
				}
			}
			if (state.is(GREEN_TIBERIUM_PITCHER_PLANT) && level instanceof ServerLevel serverLevel) {
				net.minecraft.core.particles.DustParticleOptions green = new net.minecraft.core.particles.DustParticleOptions(0x45F03B, 1.0F);
				net.minecraft.core.particles.DustParticleOptions dark = new net.minecraft.core.particles.DustParticleOptions(0x4A3022, 0.9F);
				for (int i = 0; i < 3; i++) {
					double y = pos.getY() + i + 0.5;
					serverLevel.sendParticles(green, pos.getX() + 0.5, y, pos.getZ() + 0.5, 7, 0.45, 0.42, 0.45, 0.02);
					serverLevel.sendParticles(dark, pos.getX() + 0.5, y, pos.getZ() + 0.5, 4, 0.32, 0.38, 0.32, 0.015);
				}
			}
            if (state.is(TIBERIUM_SPORE_PLANT) && level instanceof ServerLevel serverLevel) {
                net.minecraft.core.particles.DustParticleOptions green = new net.minecraft.core.particles.DustParticleOptions(0x28E83F, 1.05F);
                net.minecraft.core.particles.DustParticleOptions stem = new net.minecraft.core.particles.DustParticleOptions(0x4A251C, 0.9F);
                for (int i = 0; i < 6; i++) {
                    double y = pos.getY() + i + 0.5;
                    serverLevel.sendParticles(green, pos.getX() + 0.5, y, pos.getZ() + 0.5, 5, 0.48, 0.42, 0.48, 0.025);
                    serverLevel.sendParticles(stem, pos.getX() + 0.5, y, pos.getZ() + 0.5, 3, 0.24, 0.42, 0.24, 0.02);
                }
            }
		});
        // Only the three tarantula types drop anything here: one eye and one string of their
        // colour, added to whatever their normal loot gives. Vanilla spiders give null and drop
        // nothing extra.
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof net.minecraft.world.entity.monster.spider.Spider spider) {
                Item drop = spider.getType() == TIBERIUM_TARANTULA ? GREEN_TIBERIUM_SPIDER_EYE
                    : spider.getType() == BLUE_TIBERIUM_TARANTULA ? BLUE_TIBERIUM_SPIDER_EYE
                    : spider.getType() == RED_TIBERIUM_TARANTULA ? RED_TIBERIUM_SPIDER_EYE
                    : null;
                if (drop != null && entity.level() instanceof ServerLevel serverLevel) {
                    entity.spawnAtLocation(serverLevel, new ItemStack(drop));
                    Item string = spider.getType() == TIBERIUM_TARANTULA ? GREEN_TIBERIUM_STRING
                        : spider.getType() == BLUE_TIBERIUM_TARANTULA ? BLUE_TIBERIUM_STRING
                        : RED_TIBERIUM_STRING;
                    entity.spawnAtLocation(serverLevel, new ItemStack(string));
                }
            }
        });
        LOGGER.info("Initializing {}", "green-tiberium-wastelands-o6nab5xv");

        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof IchorSwine swine && entity.level() instanceof ServerLevel level) {
                // nextInt(3) gives 0 to 2, so each swine drops 1 to 3 raw ichor meat.
                swine.spawnAtLocation(level, new ItemStack(ICHOR_RAW_MEAT, 1 + entity.getRandom().nextInt(3)));
            }
        });

        // Every custom entity type needs a default attribute set before it can spawn. Each set
        // starts from a vanilla mob's attributes, and the extra .add calls replace the base values
        // of those attributes.
        FabricDefaultAttributeRegistry.register(TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(BABY_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_TARANTULA, Spider.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 24.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_FIEND, Wolf.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 28.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D));
        FabricDefaultAttributeRegistry.register(GREEN_TIBERIUM_INFECTED_FISH, Axolotl.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 18.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.28D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(BABY_BLUE_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_TARANTULA, Spider.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 24.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_FIEND, Wolf.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 28.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_FISH, Axolotl.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 18.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.28D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 36.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D));
        FabricDefaultAttributeRegistry.register(BABY_RED_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 36.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_TARANTULA, Spider.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_FIEND, Wolf.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 32.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_FISH, Axolotl.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 22.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.30D));
        // All variant fish share the stats of the green infected fish. The same variantFishTypes()
        // list is used for spawn placements below, so both stay in step.
        for (EntityType<TiberiumFishVariantEntity> fishType : variantFishTypes()) {
            FabricDefaultAttributeRegistry.register(fishType, Axolotl.createAttributes()
                .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 18.0D)
                .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D)
                .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.28D));
        }
        FabricDefaultAttributeRegistry.register(VICEROID, Monster.createMonsterAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 26.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.34D));
        FabricDefaultAttributeRegistry.register(ENDER_VICEROID, Monster.createMonsterAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 34.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.38D));
        FabricDefaultAttributeRegistry.register(SULFURIC_TIBERIUM_VICEROID, Monster.createMonsterAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.34D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_FLOATER, TiberiumFloater.createFloaterAttributes());
        FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_GHAST, net.minecraft.world.entity.monster.Ghast.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 20.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE, 64.0D));
        FabricDefaultAttributeRegistry.register(ENDER_TIBERIUM_ENDERMAN, net.minecraft.world.entity.monster.EnderMan.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 48.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 8.0D));
        FabricDefaultAttributeRegistry.register(BABY_ENDER_TIBERIUM_ENDERMAN, net.minecraft.world.entity.monster.EnderMan.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 24.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_RESEARCHER, TiberiumResearcher.createAttributes());
        FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_PIGLIN, net.minecraft.world.entity.monster.piglin.Piglin.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 28.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.35D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_HOGLIN, net.minecraft.world.entity.monster.hoglin.Hoglin.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 44.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 8.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.32D));
        // The three arguments are passed to OldOneSoldier.createAttributes in this order for each
        // soldier type.
        FabricDefaultAttributeRegistry.register(OLD_ONE_REAVER, OldOneSoldier.createAttributes(28.0D, 0.31D, 36.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_STALKER, OldOneSoldier.createAttributes(24.0D, 0.36D, 40.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_EXECUTIONER, OldOneSoldier.createAttributes(48.0D, 0.25D, 32.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_WARDEN, OldOneSoldier.createAttributes(42.0D, 0.27D, 40.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_HUNTER, OldOneSoldier.createAttributes(22.0D, 0.39D, 44.0D));
        FabricDefaultAttributeRegistry.register(SCRIN_BUZZER, ScrinBuzzer.createBuzzerAttributes());
        FabricDefaultAttributeRegistry.register(ICHOR_BLAZE, IchorBlaze.createAttributes());
        FabricDefaultAttributeRegistry.register(ICHOR_FISH, net.minecraft.world.entity.animal.fish.Cod.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 8.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.12D));
        FabricDefaultAttributeRegistry.register(ICHOR_BLOB_FISH, net.minecraft.world.entity.animal.fish.Pufferfish.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 12.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.09D));
        FabricDefaultAttributeRegistry.register(ICHOR_SWINE, net.minecraft.world.entity.animal.pig.Pig.createAttributes());
        FabricDefaultAttributeRegistry.register(ICHOR_FIEND, IchorFiend.createAttributes());

        // A spawn placement sets where natural spawning may try (in water or on the ground), which
        // heightmap it uses, and an extra predicate that must also pass.
        SpawnPlacements.register(GREEN_TIBERIUM_INFECTED_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GreenTiberiumInfectedFish::canSpawnInWater);
        SpawnPlacements.register(ICHOR_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> level.getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER));
        SpawnPlacements.register(ICHOR_BLOB_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> level.getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER));
        SpawnPlacements.register(ICHOR_SWINE, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IchorSwine::canSpawnInForest);
        SpawnPlacements.register(ICHOR_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IchorFiend::canSpawnInForest);
        SpawnPlacements.register(TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BABY_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(TIBERIUM_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFiend::canSpawnOnLand);
        // Red mutants and red tarantulas only spawn at night, and must also pass the normal
        // monster spawn rules, such as light level.
        SpawnPlacements.register(RED_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> isNight(level.getLevel())
                && Monster.checkMonsterSpawnRules(type, level, spawnType, pos, random));
        SpawnPlacements.register(BABY_RED_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> isNight(level.getLevel())
                && Monster.checkMonsterSpawnRules(type, level, spawnType, pos, random));
        SpawnPlacements.register(RED_TIBERIUM_TARANTULA, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> isNight(level.getLevel())
                && Monster.checkMonsterSpawnRules(type, level, spawnType, pos, random));
        SpawnPlacements.register(BLUE_TIBERIUM_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GreenTiberiumInfectedFish::canSpawnInWater);
        SpawnPlacements.register(BLUE_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BABY_BLUE_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BLUE_TIBERIUM_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFiend::canSpawnOnLand);
        SpawnPlacements.register(RED_TIBERIUM_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GreenTiberiumInfectedFish::canSpawnInWater);
        for (EntityType<TiberiumFishVariantEntity> fishType : variantFishTypes()) {
            SpawnPlacements.register(fishType, SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFishVariantEntity::canVariantSpawnInWater);
        }
        SpawnPlacements.register(RED_TIBERIUM_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFiend::canSpawnOnLand);
        SpawnPlacements.register(VICEROID, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Viceroid::canSpawnOnLand);
        SpawnPlacements.register(ENDER_VICEROID, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Viceroid::canSpawnOnLand);
        SpawnPlacements.register(SULFURIC_TIBERIUM_VICEROID, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Viceroid::canSpawnOnLand);
        SpawnPlacements.register(TIBERIUM_FLOATER, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFloater::canSpawnInWater);
        SpawnPlacements.register(TIBERIUM_INFECTED_GHAST, SpawnPlacementTypes.NO_RESTRICTIONS,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumInfectedGhast::canSpawnInSulfuricBiome);
        SpawnPlacements.register(ENDER_TIBERIUM_ENDERMAN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BABY_ENDER_TIBERIUM_ENDERMAN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        // The infected piglin and hoglin borrow the vanilla piglin and hoglin spawn checks. The
        // vanilla entity type is passed because those checks take the vanilla type.
        SpawnPlacements.register(TIBERIUM_INFECTED_PIGLIN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) ->
                net.minecraft.world.entity.monster.piglin.Piglin.checkPiglinSpawnRules(
                    net.minecraft.world.entity.EntityType.PIGLIN, level, spawnType, pos, random));
        SpawnPlacements.register(TIBERIUM_INFECTED_HOGLIN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) ->
                net.minecraft.world.entity.monster.hoglin.Hoglin.checkHoglinSpawnRules(
                    net.minecraft.world.entity.EntityType.HOGLIN, level, spawnType, pos, random));
        SpawnPlacements.register(OLD_ONE_REAVER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_STALKER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_EXECUTIONER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_WARDEN, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_HUNTER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(SCRIN_BUZZER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinBuzzer::canSpawnInScrinHomeworld);
        // The ichor blaze uses MOTION_BLOCKING, which counts leaves, unlike the others, and has no
        // placement restriction. This fits a canopy spawn check.
        SpawnPlacements.register(ICHOR_BLAZE, SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING, IchorBlaze::canSpawnInIchorCanopy);

        // The three numbers are spawn weight, smallest group and largest group. The weight is
        // compared with the other entries in the same biome and mob category.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(GREEN_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_TIBERIUM_MUTANT,
            1, 1, 1
        );
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(BLUE_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_BLUE_TIBERIUM_MUTANT,
            1, 1, 1
        );
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(RED_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_RED_TIBERIUM_MUTANT,
            1, 1, 1
        );
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(SULFURIC_TIBERIUM_BIOME),
            MobCategory.MONSTER,
            SULFURIC_TIBERIUM_VICEROID,
            3, 1, 1
        );
        var scrinHomeworldSelector = BiomeSelectors.includeByKey(SCRIN_HOMEWORLD_BIOME);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_REAVER, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_STALKER, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_EXECUTIONER, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_WARDEN, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_HUNTER, 1, 1, 1);
        // Swine spawn in groups of 1 to 3 as creatures, so they are counted against the passive
        // mob cap, not the monster cap.
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.CREATURE, ICHOR_SWINE, 6, 1, 3);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, ICHOR_FIEND, 4, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, ICHOR_BLAZE, 8, 1, 2);
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(ENDER_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_ENDER_TIBERIUM_ENDERMAN,
            12, 1, 2
        );
        // Crouch-using the crystal sword on a block while wearing the full ender set throws an
        // ender pearl here too. Without this, a click on a block would be handled as a block use
        // and the item-use pearl below would not fire.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (!level.isClientSide()
                    && player instanceof ServerPlayer serverPlayer
                    && player.isCrouching()
                    && isTiberiumCrystalSword(player.getItemInHand(hand))
                    && wearingFullEnderTiberiumNetherite(serverPlayer)) {
                long tick = serverPlayer.level().getServer().getTickCount();
                if (readyForAction(serverPlayer, "ender", tick)) {
                    // The cooldown is stored as the server tick at which it ends: 100 ticks, which
                    // is 5 seconds at 20 ticks per second. The effect only shows the cooldown to
                    // the player.
                    ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 100);
                    addSilentEffect(serverPlayer, ENDER_ARMOR_COOLDOWN, 100);
                    launchEnderPearl(serverPlayer);
                    return InteractionResult.SUCCESS;
                }
            }
            // Every block other than the refinery passes here, so the refinery logic below only
            // runs on a refinery.
            if (level.getBlockState(hitResult.getBlockPos()).getBlock() != PORTABLE_TIBERIUM_REFINERY) {
                return InteractionResult.PASS;
            }
            if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
                // Crouch-using refinable armour on the refinery takes one piece from the hand and
                // drops the recovered armour, a shard, and an elytra when the result has one. It
                // does not open the menu. Anything else opens the refinery menu.
                if (player.isCrouching()) {
                    RefinedArmor result = refinedArmorResult(player.getItemInHand(hand));
                    if (result != null) {
                        ItemStack input = player.getItemInHand(hand);
                        input.shrink(1);
                        dropRefineryRecovery(serverLevel, hitResult.getBlockPos(), result.armor());
                        dropRefineryRecovery(serverLevel, hitResult.getBlockPos(), new ItemStack(result.shard()));
                        if (result.elytra() != null) {
                            dropRefineryRecovery(serverLevel, hitResult.getBlockPos(), result.elytra());
                        }
                        ((ServerPlayer) player).sendSystemMessage(Component.translatable("message.green-tiberium-wastelands-o6nab5xv.refinery_armor_complete"), true);
                        return InteractionResult.SUCCESS;
                    }
                }
                player.openMenu(TiberiumRefineryBlockEntity.getOrCreate(serverLevel, hitResult.getBlockPos()));
            }
            // Returns SUCCESS on both sides for a refinery click, which stops the vanilla block
            // use.
            return InteractionResult.SUCCESS;
        });
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only built-in vanilla tables are changed, never ones replaced by a data pack. This
            // pool always adds exactly one template, with weights 3:8:3, so blue comes up 8 times
            // in 14.
            if (source.isBuiltin() && (
                    key.equals(BuiltInLootTables.DESERT_PYRAMID)
                            || key.equals(BuiltInLootTables.JUNGLE_TEMPLE)
                            || key.equals(BuiltInLootTables.WOODLAND_MANSION)
                            || key.equals(BuiltInLootTables.VILLAGE_ARMORER)
                            || key.equals(BuiltInLootTables.VILLAGE_TOOLSMITH)
                            || key.equals(BuiltInLootTables.VILLAGE_WEAPONSMITH))) {
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .add(LootItem.lootTableItem(GREEN_TIBERIUM_UPGRADE_TEMPLATE).setWeight(3))
                    .add(LootItem.lootTableItem(BLUE_TIBERIUM_UPGRADE_TEMPLATE).setWeight(8))
                    .add(LootItem.lootTableItem(RED_TIBERIUM_UPGRADE_TEMPLATE).setWeight(3))
                    .build());
            }
            // The matches below use the end of the path, so any built-in table under any folder
            // whose name ends this way also gets the pool.
            String path = key.identifier().getPath();
            if (source.isBuiltin() && (path.endsWith("/abandoned_mineshaft") || path.endsWith("/bastion_treasure")
                    || path.endsWith("/desert_pyramid") || path.endsWith("/igloo_chest")
                    || path.endsWith("/pillager_outpost") || path.endsWith("/ruined_portal")
                    || path.endsWith("/shipwreck_treasure") || path.endsWith("/simple_dungeon")
                    || path.endsWith("/stronghold_corridor") || path.endsWith("/stronghold_crossing")
                    || path.endsWith("/stronghold_library") || path.endsWith("/underwater_ruin_big")
                    || path.endsWith("/underwater_ruin_small"))) {
                // A separate pool that gives a blue template 20% of the time, on top of whatever
                // else the table rolls.
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.20F))
                    .add(LootItem.lootTableItem(BLUE_TIBERIUM_UPGRADE_TEMPLATE))
                    .build());
            }
            if (source.isBuiltin() && (path.endsWith("/abandoned_mineshaft") || path.endsWith("/desert_pyramid")
                    || path.endsWith("/igloo_chest") || path.endsWith("/pillager_outpost")
                    || path.endsWith("/ruined_portal") || path.endsWith("/shipwreck_treasure")
                    || path.endsWith("/simple_dungeon") || path.endsWith("/stronghold_corridor")
                    || path.endsWith("/stronghold_crossing") || path.endsWith("/stronghold_library")
                    || path.endsWith("/underwater_ruin_big") || path.endsWith("/underwater_ruin_small"))) {
                // With an 18% chance, adds one locator tablet. Green has weight 2 of 5, so it
                // comes 40% of the time and each of the others 20%.
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.18F))
                    .add(LootItem.lootTableItem(RED_TIBERIUM_WASTELAND_LOCATOR_TABLET).setWeight(1))
                    .add(LootItem.lootTableItem(BLUE_TIBERIUM_WASTELAND_LOCATOR_TABLET).setWeight(1))
                    .add(LootItem.lootTableItem(GREEN_TIBERIUM_WASTELAND_LOCATOR_TABLET).setWeight(2))
                    .add(LootItem.lootTableItem(TIBERIUM_OCEANS_LOCATOR_TABLET).setWeight(1))
                    .build());
            }
            if (source.isBuiltin() && path.endsWith("/bastion_treasure")) {
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.35F))
                    .add(LootItem.lootTableItem(SULFURIC_TIBERIUM_UPGRADE_TEMPLATE))
                    .build());
            }
            if (source.isBuiltin() && path.endsWith("/end_city_treasure")) {
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.35F))
                    .add(LootItem.lootTableItem(ENDER_TIBERIUM_UPGRADE_TEMPLATE))
                    .build());
            }
        });
        // /tiberium locate and /tiberium armor_action. Neither node sets a permission requirement.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(
            net.minecraft.commands.Commands.literal("tiberium")
                .then(net.minecraft.commands.Commands.literal("locate")
                    .executes(context -> locateWasteland(context.getSource())))
                .then(net.minecraft.commands.Commands.literal("armor_action")
                    .executes(context -> activateArmorAction(context.getSource())))
        ));
        // Armour actions need the server, a crouching player and the crystal sword. The sets are
        // checked in a fixed order, and the first full set that is ready wins. Each action keeps
        // one shared per-player cooldown time, while the key passed to readyForAction names the
        // set.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            if (level.isClientSide() || !(player instanceof ServerPlayer serverPlayer) || !player.isCrouching()) {
                return InteractionResult.PASS;
            }
            ItemStack held = player.getItemInHand(hand);
            long tick = ((ServerLevel) level).getServer().getTickCount();
            if (wearingFullBlueTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "blue", tick)) {
                // 600 ticks is 30 seconds of cooldown. The red set's invisibility lasts 400 ticks,
                // which is 20 seconds.
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 600);
                addSilentEffect(serverPlayer, BLUE_ARMOR_COOLDOWN, 600);
                launchTiberiumShockwave(serverPlayer);
                return InteractionResult.SUCCESS;
            }
            if (wearingFullRedTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "red", tick)) {
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 600);
                addSilentEffect(serverPlayer, RED_ARMOR_COOLDOWN, 600);
                addSilentEffect(serverPlayer, net.minecraft.world.effect.MobEffects.INVISIBILITY, 400);
                return InteractionResult.SUCCESS;
            }
            if (wearingFullSulfuricTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "sulfuric", tick)) {
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 600);
                // The sulfuric action keeps its own active-until tick (400 ticks from now). The
                // damage hook below reads it to set attackers on fire.
                ARMOR_ACTION_ACTIVE_UNTIL.put(serverPlayer.getUUID(), tick + 400);
                addSilentEffect(serverPlayer, SULFURIC_ARMOR_COOLDOWN, 600);
                addSilentEffect(serverPlayer, SPONTANEOUS_COMBUSTION, 400);
                return InteractionResult.SUCCESS;
            }
            if (wearingFullEnderTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "ender", tick)) {
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 100);
                addSilentEffect(serverPlayer, ENDER_ARMOR_COOLDOWN, 100);
                launchEnderPearl(serverPlayer);
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        });
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DAMAGE.register(
            (entity, source, baseDamageTaken, damageTaken, blocked) -> {
                // While the sulfuric action is active, any living attacker other than the player
                // itself is set on fire for 5 seconds after each hit.
                if (entity instanceof ServerPlayer player
                        && isSulfuricArmorActive(player, player.level().getServer().getTickCount())
                        && source.getEntity() instanceof LivingEntity attacker
                        && attacker != player) {
                    attacker.igniteForSeconds(5.0F);
                }
            }
        );
        // Everything here runs once per server tick, for every level in turn. Researcher spawning
        // is tried once per tick, after all levels are done.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            TiberiumTntBlock.tickPendingBlooms(server);
            for (ServerLevel level : server.getAllLevels()) {
                TiberiumRefineryBlockEntity.tickAll(level);
                maintainScrinIonStorm(level, server.getTickCount());
                for (ServerPlayer player : level.players()) {
                    // Spontaneous combustion puts out the player's fire every tick, so the player
                    // does not burn while the effect lasts.
                    if (player.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(SPONTANEOUS_COMBUSTION))) {
                        player.clearFire();
                    }
                }
                TiberiumSporeGrowth.tickSources(level, server.getTickCount());
                TiberiumSporeGrowth.tickFallingSpores(level);
                maintainIonStorm(level, server.getTickCount());
                maintainGrasslandViceroids(level, server.getTickCount());
                maintainRedTiberiumMobs(level, server.getTickCount());
                applyWastelandHazards(level);
                applyAmbientTiberiumHazards(level, server.getTickCount());
                applyNetheriteSetBonus(level);
                maintainTiberiumOceanFloaters(level, server.getTickCount());
            }
            trySpawnTiberiumResearcher(server);
        });
    }

}
