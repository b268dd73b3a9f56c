/*
 * Sets up the client side of the mod when the loader calls onInitializeClient. It registers
 * renderers for four plant block entities, a screen for the refinery menu, and a renderer for each
 * listed entity type. Most of the entity renderers are anonymous subclasses of vanilla renderers
 * that only swap the texture. Two END_CLIENT_TICK listeners then run on every client tick: one
 * adds a sprite particle at each ichor flame projectile and blaster blast, and the other turns
 * armor-key presses into a server command. The key mapping and texture identifiers are static
 * fields, so they exist before onInitializeClient reads them.
 */
package alroria;

import com.mojang.blaze3d.vertex.PoseStack;

import alroria.mobs.alroria_green_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityRenderer;
import alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.BeeRenderer;
import net.minecraft.client.renderer.entity.BlazeRenderer;
import net.minecraft.client.renderer.entity.CodRenderer;
import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.GhastRenderer;
import net.minecraft.client.renderer.entity.HoglinRenderer;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.client.renderer.entity.PufferfishRenderer;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.WanderingTraderRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.client.renderer.entity.state.GhastRenderState;
import net.minecraft.client.renderer.entity.state.HoglinRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PigRenderState;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.client.renderer.entity.state.PufferfishRenderState;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import org.lwjgl.glfw.GLFW;

/**
 * Client-side entrypoint. Registers block-entity and entity renderers, the
 * refinery screen and the armor action key, and spawns particles that trail
 * custom projectiles.
 */
public class GreenTiberiumWastelandsClient implements ClientModInitializer {
    /**
     * Registered from the static initializer, so it happens once, when the class is loaded and
     * before onInitializeClient runs. It defaults to the K key and sits in its own category built
     * from the mod id "armor_actions". The translation key is what the controls screen shows as
     * its label. The second tick listener reads this field through consumeClick.
     */
    private static final KeyMapping TIBERIUM_ARMOR_ACTION_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
        "key.alroria.armor_action",
        GLFW.GLFW_KEY_K,
        KeyMapping.Category.register(GreenTiberiumWastelands.id("armor_actions"))
    ));

    /**
     * Fixed texture identifiers returned by the anonymous renderers below. Each is built once at
     * class load, so getTextureLocation, which is called every frame, allocates nothing. Green,
     * blue and red variants share the same vanilla model and differ only by the file picked here.
     */
    private static final Identifier MUTANT_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_mutant.png");
    private static final Identifier TARANTULA_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_tarantula.png");
    private static final Identifier FIEND_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_fiend.png");
    private static final Identifier BLUE_MUTANT_TEXTURE = GreenTiberiumWastelands.id("textures/entity/blue_tiberium_mutant.png");
    private static final Identifier BLUE_TARANTULA_TEXTURE = GreenTiberiumWastelands.id("textures/entity/blue_tiberium_tarantula.png");
    private static final Identifier BLUE_FIEND_TEXTURE = GreenTiberiumWastelands.id("textures/entity/blue_tiberium_fiend.png");
    private static final Identifier RED_MUTANT_TEXTURE = GreenTiberiumWastelands.id("textures/entity/red_tiberium_mutant.png");
    private static final Identifier RED_TARANTULA_TEXTURE = GreenTiberiumWastelands.id("textures/entity/red_tiberium_tarantula.png");
    private static final Identifier RED_FIEND_TEXTURE = GreenTiberiumWastelands.id("textures/entity/red_tiberium_fiend.png");
    /**
     * Baby mutants get their own texture files but keep the stock ZombieRenderer, so any baby
     * sizing comes from the vanilla renderer rather than from code here.
     */
    private static final Identifier BABY_MUTANT_TEXTURE = GreenTiberiumWastelands.id("textures/entity/baby_tiberium_mutant.png");
    private static final Identifier BABY_BLUE_MUTANT_TEXTURE = GreenTiberiumWastelands.id("textures/entity/baby_blue_tiberium_mutant.png");
    private static final Identifier BABY_RED_MUTANT_TEXTURE = GreenTiberiumWastelands.id("textures/entity/baby_red_tiberium_mutant.png");
    /**
     * The baby enderman texture is paired with an extra scale override further down, unlike the
     * baby mutants.
     */
    private static final Identifier ENDER_TIBERIUM_ENDERMAN_TEXTURE = GreenTiberiumWastelands.id("textures/entity/ender_tiberium_enderman.png");
    private static final Identifier BABY_ENDER_TIBERIUM_ENDERMAN_TEXTURE = GreenTiberiumWastelands.id("textures/entity/baby_ender_tiberium_enderman.png");
    private static final Identifier TIBERIUM_INFECTED_PIGLIN_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_infected_piglin.png");
    private static final Identifier TIBERIUM_INFECTED_HOGLIN_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_infected_hoglin.png");
    private static final Identifier TIBERIUM_RESEARCHER_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_researcher.png");
    /**
     * The ghast has two textures, and its renderer switches between them on the render state's
     * charging flag.
     */
    private static final Identifier TIBERIUM_INFECTED_GHAST_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_infected_ghast.png");
    private static final Identifier TIBERIUM_INFECTED_GHAST_IDLE_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_infected_ghast_idle.png");

    /**
     * Used by the bee-based and blaze-based renderers. Other ichor renderers build their
     * identifiers inline on each call instead of caching them here.
     */
    private static final Identifier SCRIN_BUZZER_TEXTURE = GreenTiberiumWastelands.id("textures/entity/scrin_buzzer.png");
    private static final Identifier ICHOR_BLAZE_TEXTURE = GreenTiberiumWastelands.id("textures/entity/ichor_blaze.png");

    /**
     * Every registration happens in this single call. The renderer factories are lambdas or
     * constructor references, so the registries create the renderer instances later, when they get
     * a context.
     */
    @Override
    public void onInitializeClient() {
        // Each plant block entity type is bound to its own renderer constructor. The registry
        // calls that constructor with a context whenever renderers are built.
        BlockEntityRendererRegistry.register(
            GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT_BLOCK_ENTITY,
            TiberiumSporePlantRenderer::new
        );
        BlockEntityRendererRegistry.register(
            GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY,
            BlueTiberiumPitcherPlantRenderer::new
        );
        BlockEntityRendererRegistry.register(
            GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY,
            GreenTiberiumPitcherPlantRenderer::new
        );
        BlockEntityRendererRegistry.register(
            GreenTiberiumWastelands.RED_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY,
            RedTiberiumPitcherPlantRenderer::new
        );

        // Runs after every client tick. Each tick it adds one particle per matching projectile at
        // the projectile's current position, so a moving projectile leaves a line of particles
        // behind it.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Before a world is joined, and after leaving one, level is null. Returning here
            // avoids dereferencing it in entitiesForRendering and in the particle constructors.
            if (client.level == null) {
                return;
            }

            // The particle atlas is looked up once per tick rather than once per entity. The cast
            // assumes the texture registered under LOCATION_PARTICLES is a TextureAtlas, which is
            // what getSprite needs.
            TextureAtlas atlas = (TextureAtlas) client.getTextureManager().getTexture(TextureAtlas.LOCATION_PARTICLES);
            // Iterates only the entities the client currently renders, so projectiles outside that
            // set get no particles.
            for (Entity entity : client.level.entitiesForRendering()) {
                if (entity instanceof IchorFlameProjectile) {
                    // The three zero arguments place no motion on the particle, so it stays at the
                    // spot the projectile occupied this tick. The trailing 0.75F and 10 are the
                    // values used for ichor flames. Blaster blasts pass 0.9F and 8 with a
                    // different sprite.
                    client.particleEngine.add(new TiberiumSpriteParticle(
                        client.level,
                        atlas.getSprite(GreenTiberiumWastelands.id("ichor_guardian_thorn")),
                        entity.getX(), entity.getY(), entity.getZ(),
                        0.0D, 0.0D, 0.0D,
                        0.75F,
                        10
                    ));
                } else if (entity instanceof TiberiumBlasterBlast) {
                    // The else-if makes the two projectile types exclusive per entity. An entity
                    // that matched both instanceof checks would only get the ichor thorn sprite.
                    client.particleEngine.add(new TiberiumSpriteParticle(
                        client.level,
                        atlas.getSprite(GreenTiberiumWastelands.id("tiberium_blaster_shockwave")),
                        entity.getX(), entity.getY(), entity.getZ(),
                        0.0D, 0.0D, 0.0D,
                        0.9F,
                        8
                    ));
                }
            }
        });

        // Binds the refinery menu type to the screen constructor. When the server opens that menu
        // for this player, the client builds a TiberiumRefineryScreen for it.
        MenuScreens.register(GreenTiberiumWastelands.PORTABLE_TIBERIUM_REFINERY_MENU, TiberiumRefineryScreen::new);
        // A separate listener from the particle one. Both run at the end of every client tick, in
        // the order they were registered.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick returns true once per queued press, so the while loop drains every
            // press made since the last tick. Several presses within one tick each send a command.
            while (TIBERIUM_ARMOR_ACTION_KEY.consumeClick()) {
                // Presses made while not crouching, or with no player or connection, are still
                // consumed by the loop condition and then dropped. They are not kept for a later
                // tick, so crouching after pressing does nothing.
                if (client.player == null || !client.player.isCrouching() || client.player.connection == null) {
                    continue;
                }
                // Sent as a chat command to the server, which decides what the armor action does.
                // Nothing on the client changes here.
                client.player.connection.sendCommand("tiberium armor_action");
            }
        });
        // Reuses the vanilla zombie model and animations. Only the texture is overridden, and it
        // returns the same identifier for every render state.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_MUTANT, context -> new ZombieRenderer(context) {
            @Override
            public Identifier getTextureLocation(ZombieRenderState state) {
                return MUTANT_TEXTURE;
            }
        });
        // Same pattern as the adult mutant, differing only in the texture constant.
        EntityRendererRegistry.register(GreenTiberiumWastelands.BABY_TIBERIUM_MUTANT, context -> new ZombieRenderer(context) {
            @Override
            public Identifier getTextureLocation(ZombieRenderState state) {
                return BABY_MUTANT_TEXTURE;
            }
        });
        // Spider-based renderers return their tarantula texture regardless of state. The blue and
        // red tarantulas below repeat this with their own constants.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_TARANTULA, context -> new SpiderRenderer(context) {
            public Identifier getTextureLocation(LivingEntityRenderState state) {
                return TARANTULA_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_FIEND, context -> new WolfRenderer(context) {
            @Override
            public Identifier getTextureLocation(WolfRenderState state) {
                return FIEND_TEXTURE;
            }
        });
        // The fish types use dedicated renderer classes instead of a reskinned vanilla renderer.
        EntityRendererRegistry.register(
            GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH,
            GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityRenderer::new
        );
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_MUTANT, context -> new ZombieRenderer(context) {
            @Override
            public Identifier getTextureLocation(ZombieRenderState state) {
                return BLUE_MUTANT_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.BABY_BLUE_TIBERIUM_MUTANT, context -> new ZombieRenderer(context) {
            @Override
            public Identifier getTextureLocation(ZombieRenderState state) {
                return BABY_BLUE_MUTANT_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_TARANTULA, context -> new SpiderRenderer(context) {
            public Identifier getTextureLocation(LivingEntityRenderState state) {
                return BLUE_TARANTULA_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_FIEND, context -> new WolfRenderer(context) {
            @Override
            public Identifier getTextureLocation(WolfRenderState state) {
                return BLUE_FIEND_TEXTURE;
            }
        });
        // Blue and red fish each have their own rig renderer class, registered by constructor
        // reference.
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_FISH, BlueTiberiumFishRigRenderer::new);
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_MUTANT, context -> new ZombieRenderer(context) {
            @Override
            public Identifier getTextureLocation(ZombieRenderState state) {
                return RED_MUTANT_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.BABY_RED_TIBERIUM_MUTANT, context -> new ZombieRenderer(context) {
            @Override
            public Identifier getTextureLocation(ZombieRenderState state) {
                return BABY_RED_MUTANT_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_TARANTULA, context -> new SpiderRenderer(context) {
            public Identifier getTextureLocation(LivingEntityRenderState state) {
                return RED_TARANTULA_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_FIEND, context -> new WolfRenderer(context) {
            @Override
            public Identifier getTextureLocation(WolfRenderState state) {
                return RED_FIEND_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_FISH, RedTiberiumFishRigRenderer::new);
        // The three viceroid types each get their own renderer class.
        EntityRendererRegistry.register(GreenTiberiumWastelands.VICEROID, ViceroidRigRenderer::new);
        EntityRendererRegistry.register(
            GreenTiberiumWastelands.SULFURIC_TIBERIUM_VICEROID,
            GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityRenderer::new
        );
        EntityRendererRegistry.register(GreenTiberiumWastelands.ENDER_VICEROID, EnderViceroidRenderer::new);
        // One OldOneRenderer class serves all five Old One types, each constructed with its own
        // texture identifier. Adding a variant means adding a line here with its texture path.
        EntityRendererRegistry.register(GreenTiberiumWastelands.OLD_ONE_REAVER, context -> new OldOneRenderer(context, GreenTiberiumWastelands.id("textures/entity/old_one_reaver.png")));
        EntityRendererRegistry.register(GreenTiberiumWastelands.OLD_ONE_STALKER, context -> new OldOneRenderer(context, GreenTiberiumWastelands.id("textures/entity/old_one_stalker.png")));
        EntityRendererRegistry.register(GreenTiberiumWastelands.OLD_ONE_EXECUTIONER, context -> new OldOneRenderer(context, GreenTiberiumWastelands.id("textures/entity/old_one_executioner.png")));
        EntityRendererRegistry.register(GreenTiberiumWastelands.OLD_ONE_WARDEN, context -> new OldOneRenderer(context, GreenTiberiumWastelands.id("textures/entity/old_one_warden.png")));
        EntityRendererRegistry.register(GreenTiberiumWastelands.OLD_ONE_HUNTER, context -> new OldOneRenderer(context, GreenTiberiumWastelands.id("textures/entity/old_one_hunter.png")));
        // The bee model and animations are reused. The texture stays fixed regardless of bee
        // state, so any state-dependent texture of the vanilla bee renderer is replaced by this
        // one file.
        EntityRendererRegistry.register(GreenTiberiumWastelands.SCRIN_BUZZER, context -> new BeeRenderer(context) {
            @Override
            public Identifier getTextureLocation(BeeRenderState state) {
                return SCRIN_BUZZER_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.ICHOR_BLAZE, context -> new BlazeRenderer(context) {
            public Identifier getTextureLocation(LivingEntityRenderState state) {
                return ICHOR_BLAZE_TEXTURE;
            }
        });
        // Unlike the cached constants above, this identifier and the next few are built inside
        // getTextureLocation on every call.
        EntityRendererRegistry.register(GreenTiberiumWastelands.ICHOR_FISH, context -> new CodRenderer(context) {
            public Identifier getTextureLocation(LivingEntityRenderState state) {
                return GreenTiberiumWastelands.id("textures/entity/ichor_fish.png");
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.ICHOR_BLOB_FISH, context -> new PufferfishRenderer(context) {
            @Override
            public Identifier getTextureLocation(PufferfishRenderState state) {
                return GreenTiberiumWastelands.id("textures/entity/ichor_blob_fish.png");
            }
        });
        // Adults and babies share this renderer, and the texture is chosen per frame from the
        // render state.
        EntityRendererRegistry.register(GreenTiberiumWastelands.ICHOR_SWINE, context -> new PigRenderer(context) {
            @Override
            public Identifier getTextureLocation(PigRenderState state) {
                // Example: a baby swine with isBaby true resolves to baby_ichor_swine.png, while
                // an adult resolves to ichor_swine.png.
                return GreenTiberiumWastelands.id(state.isBaby ? "textures/entity/baby_ichor_swine.png" : "textures/entity/ichor_swine.png");
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.ICHOR_FIEND, context -> new WolfRenderer(context) {
            @Override
            public Identifier getTextureLocation(WolfRenderState state) {
                return GreenTiberiumWastelands.id("textures/entity/ichor_fiend.png");
            }
        });
        // These projectiles are drawn as flat item sprites facing the camera. The float is the
        // scale passed to ThrownItemRenderer: 0.55F here, 0.65F for the flame and splash. The
        // boolean is its full-brightness flag.
        EntityRendererRegistry.register(GreenTiberiumWastelands.SCRIN_ENERGY_BOLT, context -> new ThrownItemRenderer(context, 0.55F, true));
        EntityRendererRegistry.register(GreenTiberiumWastelands.ICHOR_FLAME, context -> new ThrownItemRenderer(context, 0.65F, true));
        // The cure splash is the only thrown item renderer here with the flag set to false, so it
        // is lit by the world's light levels instead of drawn at full brightness.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_CURE_SPLASH_ENTITY, context -> new ThrownItemRenderer(context, 0.65F, false));
        // The spore entity is drawn with the vanilla dropped-item renderer.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_FLOATER, TiberiumFloaterRenderer::new);
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_SPORE_ENTITY, ItemEntityRenderer::new);
        EntityRendererRegistry.register(GreenTiberiumWastelands.ENDER_TIBERIUM_ENDERMAN, context -> new EndermanRenderer(context) {
            @Override
            public Identifier getTextureLocation(EndermanRenderState state) {
                return ENDER_TIBERIUM_ENDERMAN_TEXTURE;
            }
        });
        // The baby enderman reuses the adult model and changes both its texture and its size.
        EntityRendererRegistry.register(GreenTiberiumWastelands.BABY_ENDER_TIBERIUM_ENDERMAN, context -> new EndermanRenderer(context) {
            @Override
            public Identifier getTextureLocation(EndermanRenderState state) {
                return BABY_ENDER_TIBERIUM_ENDERMAN_TEXTURE;
            }

            // super.scale runs first so the vanilla enderman scaling stays in effect. The extra
            // scale is applied on top of it.
            @Override
            protected void scale(EndermanRenderState state, PoseStack poseStack) {
                super.scale(state, poseStack);
                // A uniform factor on all three axes keeps the proportions. Example: a part 2.0
                // units tall after the vanilla scaling ends up 2.0 × 0.55 = 1.1 units tall.
                poseStack.scale(0.55F, 0.55F, 0.55F);
            }
        });
        // Uses the wandering trader model with a fixed texture for every render state.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_RESEARCHER, context -> new WanderingTraderRenderer(context) {
            @Override
            public Identifier getTextureLocation(VillagerRenderState state) {
                return TIBERIUM_RESEARCHER_TEXTURE;
            }
        });
        // The PIGLIN and PIGLIN_BABY layers supply the adult and baby body models. The texture
        // override applies to both.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_INFECTED_PIGLIN, context -> new PiglinRenderer(
            context,
            ModelLayers.PIGLIN,
            ModelLayers.PIGLIN_BABY,
            ModelLayers.PIGLIN_ARMOR,
            ModelLayers.PIGLIN_ARMOR
        ) {
            @Override
            public Identifier getTextureLocation(PiglinRenderState state) {
                return TIBERIUM_INFECTED_PIGLIN_TEXTURE;
            }
        });
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_INFECTED_HOGLIN, context -> new HoglinRenderer(context) {
            @Override
            public Identifier getTextureLocation(HoglinRenderState state) {
                return TIBERIUM_INFECTED_HOGLIN_TEXTURE;
            }
        });
        // Here the texture follows the entity's state instead of staying fixed.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_INFECTED_GHAST, context -> new GhastRenderer(context) {
            @Override
            public Identifier getTextureLocation(GhastRenderState state) {
                // When the render state reports charging, the main texture is used. At all other
                // times the idle texture is drawn, so the ghast swaps skins as it starts and stops
                // charging.
                return state.isCharging ? TIBERIUM_INFECTED_GHAST_TEXTURE : TIBERIUM_INFECTED_GHAST_IDLE_TEXTURE;
            }
        });
        // The fireball and the three arrow types draw at full item scale, 1.0F. The blaster blast
        // draws at 0.8F. All four are full-bright.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_FIREBALL, context -> new ThrownItemRenderer(context, 1.0F, true));
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_BLASTER_BLAST, context -> new ThrownItemRenderer(context, 0.8F, true));
        EntityRendererRegistry.register(GreenTiberiumWastelands.GREEN_TIBERIUM_ARROW_ENTITY, context -> new ThrownItemRenderer(context, 1.0F, true));
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_ARROW_ENTITY, context -> new ThrownItemRenderer(context, 1.0F, true));
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_ARROW_ENTITY, context -> new ThrownItemRenderer(context, 1.0F, true));
    }
}
