// Stand-in for Minecraft's net.minecraft.resources.RegistryDataLoader, written from the mod's calls.
package net.minecraft.resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.CheckerboardColumnBiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.biome.TheEndBiomeSource;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

/**
 * Builds the data-driven registries the server holds: dimension types, damage types, enchantments, configured and placed features,
 * biomes, dimensions (level stems) and loot tables. Entries come from the JSON files under {@code data/<namespace>/<registry>/}
 * on the class path, plus the vanilla entries the stand-in defines itself (vanilla's data pack and world preset): the
 * vanilla dimension types, the biomes of {@link Biomes}, every key of {@link DamageTypes}, the Overworld / Nether / End stems
 * (with TerraBlender's regions and End biomes) and the {@link BuiltInLootTables}. A JSON entry replaces a vanilla one of the
 * same id; a reference to an id that has no entry fails the load, as in the game. Afterwards Fabric's LootTableEvents.MODIFY
 * has run for every loot table and the recorded BiomeModifications are applied. Block and item tag files
 * ({@code data/<ns>/tags/block/}, {@code tags/item/}) add their members to the registry's tags. A file that lacks a field the
 * game's format requires is refused, naming the file, as the game refuses the data pack.
 */
public final class RegistryDataLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("RegistryDataLoader");

    private RegistryDataLoader() {}

    /** Loads from the thread's context class loader (the class path of the start or the test). */
    public static RegistryAccess.Frozen load() {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        DataFiles data = new DataFiles(classLoader != null ? classLoader : RegistryDataLoader.class.getClassLoader());

        MappedRegistry<DimensionType> dimensionTypes = new MappedRegistry<>(Registries.DIMENSION_TYPE);
        Map<Identifier, Function<JsonObject, DimensionType>> dimensionTypeEntries = new LinkedHashMap<>();
        dimensionTypeEntries.put(BuiltinDimensionTypes.OVERWORLD.identifier(), json -> new DimensionType(true, false, -64, 384));
        dimensionTypeEntries.put(BuiltinDimensionTypes.NETHER.identifier(), json -> new DimensionType(false, true, 0, 256));
        dimensionTypeEntries.put(BuiltinDimensionTypes.END.identifier(), json -> new DimensionType(false, false, 0, 256));
        fill(dimensionTypes, dimensionTypeEntries, data.read("dimension_type"), json -> new DimensionType(
                require(json, "has_skylight", "has_ceiling", "min_y", "height", "logical_height", "coordinate_scale", "ambient_light",
                        "infiniburn", "monster_spawn_light_level", "monster_spawn_block_light_limit", "ultrawarm", "natural",
                        "bed_works", "respawn_anchor_works", "piglin_safe", "has_raids", "effects").get("has_skylight").getAsBoolean(),
                json.get("has_ceiling").getAsBoolean(), json.get("min_y").getAsInt(), json.get("height").getAsInt()));

        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        Map<Identifier, Function<JsonObject, DamageType>> damageTypeEntries = new LinkedHashMap<>();
        for (ResourceKey<DamageType> key : vanillaDamageTypes()) {
            String path = key.identifier().getPath();
            // The game reads each damage type's message id and exhaustion from its bundled data.
            // Here both are derived from the path. For example, "mob_attack" becomes message id
            // "mobAttack" with exhaustion 0.1 because the path contains "attack". "fall" becomes
            // "fall" with exhaustion 0.0.
            float exhaustion = path.contains("attack") || path.contains("projectile") || path.equals("arrow") || path.equals("thrown") ? 0.1F : 0.0F;
            damageTypeEntries.put(key.identifier(), json -> new DamageType(camelCase(path), exhaustion));
        }
        fill(damageTypes, damageTypeEntries, data.read("damage_type"), json -> new DamageType(
                require(json, "message_id", "exhaustion", "scaling").get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));

        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        // The game loads every enchantment from data files. Here looting is the only one, with a
        // maximum level of 3, and no enchantment JSON is read.
        enchantments.register(Enchantments.LOOTING, new Enchantment(Component.translatable("enchantment.minecraft.looting"), 3));

        MappedRegistry<ConfiguredFeature<?, ?>> configuredFeatures = new MappedRegistry<>(Registries.CONFIGURED_FEATURE);
        fill(configuredFeatures, new LinkedHashMap<>(), data.read("worldgen/configured_feature"), RegistryDataLoader::configuredFeature);

        MappedRegistry<PlacedFeature> placedFeatures = new MappedRegistry<>(Registries.PLACED_FEATURE);
        fill(placedFeatures, new LinkedHashMap<>(), data.read("worldgen/placed_feature"),
                json -> placedFeature(json, configuredFeatures));

        MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME);
        Map<Identifier, Function<JsonObject, Biome>> biomeEntries = new LinkedHashMap<>();
        for (ResourceKey<Biome> key : List.of(Biomes.PLAINS, Biomes.NETHER_WASTES, Biomes.THE_END, Biomes.END_HIGHLANDS)) {
            // The game ships dozens of biomes, each with its own climate, effects and features.
            // Only these four are predefined here, and each is built from an empty builder.
            biomeEntries.put(key.identifier(), json -> new Biome.BiomeBuilder().build());
        }
        fill(biomes, biomeEntries, data.read("worldgen/biome"), json -> biome(json, placedFeatures));

        MappedRegistry<LevelStem> levelStems = new MappedRegistry<>(Registries.LEVEL_STEM);
        Map<Identifier, Function<JsonObject, LevelStem>> stemEntries = new LinkedHashMap<>();
        stemEntries.put(LevelStem.OVERWORLD.identifier(), json -> new LevelStem(dimensionTypes.getOrThrow(BuiltinDimensionTypes.OVERWORLD),
                new NoiseBasedChunkGenerator(terraBlenderSource(biomes, Biomes.PLAINS, RegionType.OVERWORLD))));
        stemEntries.put(LevelStem.NETHER.identifier(), json -> new LevelStem(dimensionTypes.getOrThrow(BuiltinDimensionTypes.NETHER),
                new NoiseBasedChunkGenerator(terraBlenderSource(biomes, Biomes.NETHER_WASTES, RegionType.NETHER))));
        stemEntries.put(LevelStem.END.identifier(), json -> new LevelStem(dimensionTypes.getOrThrow(BuiltinDimensionTypes.END),
                new NoiseBasedChunkGenerator(TheEndBiomeSource.create(biomes))));
        fill(levelStems, stemEntries, data.read("dimension"), json -> levelStem(json, dimensionTypes, biomes));

        // Only block and item tags are loaded. The game also loads tag files for other registries,
        // such as entity types, fluids and biomes.
        bindTags((MappedRegistry<net.minecraft.world.level.block.Block>) BuiltInRegistries.BLOCK, data.read("tags/block"));
        bindTags((MappedRegistry<net.minecraft.world.item.Item>) BuiltInRegistries.ITEM, data.read("tags/item"));

        List<Registry<?>> registries = List.of(dimensionTypes, damageTypes, enchantments, configuredFeatures, placedFeatures, biomes, levelStems);
        RegistryAccess withoutLoot = new RegistryAccess.ImmutableRegistryAccess(registries);
        MappedRegistry<LootTable> lootTables = new MappedRegistry<>(Registries.LOOT_TABLE);
        for (ResourceKey<LootTable> key : BuiltInLootTables.all()) {
            LootTable.Builder builder = LootTable.lootTable();
            // The game builds vanilla tables from its data pack and also fires MODIFY for
            // data-pack tables. Here each key in BuiltInLootTables starts as an empty table and
            // gets one MODIFY call with source VANILLA. No loot table JSON is read, and no other
            // loot table event is fired.
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, withoutLoot);
            lootTables.register(key, builder.build());
        }

        List<Registry<?>> all = new ArrayList<>(registries);
        all.add(lootTables);
        RegistryAccess.Frozen access = new RegistryAccess.ImmutableRegistryAccess(all);
        BiomeModifications.applyModifications(access);
        LOGGER.info("Loaded registries: {} dimension types, {} damage types, {} configured / {} placed features, {} biomes, {} dimensions, {} loot tables",
                dimensionTypes.size(), damageTypes.size(), configuredFeatures.size(), placedFeatures.size(), biomes.size(),
                levelStems.size(), lootTables.size());
        return access;
    }

    /** Registers the vanilla entries (replaced by a JSON entry of the same id), then the other JSON entries, in order. */
    private static <T> void fill(MappedRegistry<T> registry, Map<Identifier, Function<JsonObject, T>> vanilla,
                                 Map<Identifier, JsonObject> files, Function<JsonObject, T> parser) {
        Map<Identifier, Function<JsonObject, T>> entries = new LinkedHashMap<>(vanilla);
        files.keySet().forEach(id -> entries.put(id, parser));
        entries.forEach((id, factory) -> {
            T value;
            try {
                value = factory.apply(files.get(id));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Failed to load " + file(registry.key().identifier().getPath(), id) + ": " + e.getMessage(), e);
            }
            registry.register(ResourceKey.create(registry.key(), id), value);
        });
    }

    /** data/<namespace>/<directory>/<path>.json, the file an entry of the given registry directory is read from. */
    private static String file(String directory, Identifier id) {
        return "data/" + id.getNamespace() + "/" + directory + "/" + id.getPath() + ".json";
    }

    /** The object itself, once it is known to hold every one of the fields (the game's codec refuses one that lacks any). */
    private static JsonObject require(JsonObject json, String... fields) {
        for (String field : fields) if (!json.has(field)) throw new IllegalStateException("No key " + field);
        return json;
    }

    /** Tag files add their "values" (ids, or "#" tags already bound) to the tag of the file's id, as a data pack does. */
    private static <T> void bindTags(MappedRegistry<T> registry, Map<Identifier, JsonObject> files) {
        files.forEach((tagId, json) -> {
            List<T> values = new ArrayList<>();
            for (JsonElement value : json.getAsJsonArray("values")) {
                String id = value.getAsString();
                if (id.startsWith("#")) {
                    // The game resolves tag references in dependency order, accepts object entries
                    // with "id" and "required", and honours "replace". Here a "#" tag adds members
                    // only if it was bound earlier, an object entry fails getAsString, and
                    // "replace" is ignored.
                    registry.get(net.minecraft.tags.TagKey.create(registry.key(), Identifier.parse(id.substring(1))))
                            .ifPresent(tag -> tag.stream().forEach(holder -> values.add(holder.value())));
                } else {
                    values.add(lookup(registry, id).value());
                }
            }
            registry.bindTag(net.minecraft.tags.TagKey.create(registry.key(), tagId), values);
        });
    }

    private static <T> Holder.Reference<T> lookup(Registry<T> registry, String id) {
        return registry.get(Identifier.parse(id)).orElseThrow(() ->
                new IllegalStateException("Missing " + registry.key().identifier() + " entry: " + id));
    }

    @SuppressWarnings("unchecked")
    private static List<ResourceKey<DamageType>> vanillaDamageTypes() {
        List<ResourceKey<DamageType>> keys = new ArrayList<>();
        for (Field field : DamageTypes.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class) {
                try {
                    keys.add((ResourceKey<DamageType>) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return keys;
    }

    private static String camelCase(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("_")) out.append(out.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static ConfiguredFeature<?, ?> configuredFeature(JsonObject json) {
        Identifier type = Identifier.parse(json.get("type").getAsString());
        Feature<?> feature = BuiltInRegistries.FEATURE.getValue(type);
        if (feature == null) throw new IllegalStateException("Unknown feature type " + type);
        if (!json.get("config").isJsonObject()) throw new IllegalStateException("\"config\" must be an object");
        // The game decodes "config" with the feature type's own codec. Here the object's contents
        // are ignored, and every feature gets the empty configuration.
        return new ConfiguredFeature<>((Feature<NoneFeatureConfiguration>) feature, NoneFeatureConfiguration.INSTANCE);
    }

    /** The placement modifiers are checked but not applied: the stand-in places a feature at the origin its caller gives. */
    private static PlacedFeature placedFeature(JsonObject json, Registry<ConfiguredFeature<?, ?>> configuredFeatures) {
        for (JsonElement modifier : require(json, "feature", "placement").getAsJsonArray("placement")) require(modifier.getAsJsonObject(), "type");
        // The game also accepts a configured feature written inline as an object. Here only an id
        // string is accepted.
        return new PlacedFeature(lookup(configuredFeatures, json.get("feature").getAsString()));
    }

    private static Biome biome(JsonObject json, Registry<PlacedFeature> placedFeatures) {
        require(json, "has_precipitation", "temperature", "downfall", "effects", "spawners", "spawn_costs", "carvers", "features");
        require(json.getAsJsonObject("effects"), "water_color", "fog_color", "sky_color", "water_fog_color");
        BiomeGenerationSettings.PlainBuilder generation = new BiomeGenerationSettings.PlainBuilder();
        JsonArray steps = json.getAsJsonArray("features");
        if (steps.size() > GenerationStep.Decoration.values().length) throw new IllegalStateException("Too many feature steps");
        for (int step = 0; step < steps.size(); step++) {
            // Each entry must be an id string. The game also accepts a "#" tag or an inline placed
            // feature in these lists.
            for (JsonElement id : steps.get(step).getAsJsonArray()) generation.addFeature(step, lookup(placedFeatures, id.getAsString()));
        }
        return new Biome.BiomeBuilder().generationSettings(generation.build()).build();
    }

    private static LevelStem levelStem(JsonObject json, Registry<DimensionType> dimensionTypes, Registry<Biome> biomes) {
        Holder<DimensionType> type = lookup(dimensionTypes, require(json, "type", "generator").get("type").getAsString());
        JsonObject generator = require(json.getAsJsonObject("generator"), "type", "biome_source", "settings");
        // The game also supports flat and debug generators. Here any type other than noise is
        // refused.
        if (!Identifier.parse(generator.get("type").getAsString()).equals(Identifier.withDefaultNamespace("noise"))) {
            throw new IllegalStateException("Unsupported generator type " + generator.get("type").getAsString());
        }
        return new LevelStem(type, new NoiseBasedChunkGenerator(biomeSource(generator.getAsJsonObject("biome_source"), biomes)));
    }

    private static BiomeSource biomeSource(JsonObject json, Registry<Biome> biomes) {
        String type = Identifier.parse(json.get("type").getAsString()).toString();
        switch (type) {
            case "minecraft:fixed":
                return new FixedBiomeSource(lookup(biomes, json.get("biome").getAsString()));
            case "minecraft:checkerboard": {
                List<Holder<Biome>> list = new ArrayList<>();
                for (JsonElement id : json.getAsJsonArray("biomes")) list.add(lookup(biomes, id.getAsString()));
                // The default scale of 2 matches the game, but the game also limits scale to 0–62,
                // which is not checked here.
                return new CheckerboardColumnBiomeSource(list, json.has("scale") ? json.get("scale").getAsInt() : 2);
            }
            case "minecraft:the_end":
                return TheEndBiomeSource.create(biomes);
            default:
                // The game also accepts multi_noise, which a JSON dimension cannot use here. Only
                // the built-in Overworld and Nether stems get a multi-noise source.
                throw new IllegalStateException("Unsupported biome source type " + type);
        }
    }

    /**
     * The Overworld / Nether multi-noise source as TerraBlender extends it: region cells shared out by weight between the
     * vanilla region (the vanilla biome over the whole climate space) and every registered region of the type (its biomes
     * at their climate points).
     */
    private static BiomeSource terraBlenderSource(Registry<Biome> biomes, ResourceKey<Biome> vanillaBiome, RegionType type) {
        int vanillaWeight = 10; // the stand-in's choice of the vanilla region's weight: a plain constant
        Climate.Parameter full = Climate.Parameter.span(-1.0F, 1.0F);
        List<Pair<Integer, Climate.ParameterList<Holder<Biome>>>> regions = new ArrayList<>();
        regions.add(Pair.of(vanillaWeight, new Climate.ParameterList<>(List.of(
                Pair.of(Climate.parameters(full, full, full, full, full, full, 0.0F), biomes.getOrThrow(vanillaBiome))))));
        for (Region region : Regions.get(type)) {
            List<Pair<Climate.ParameterPoint, Holder<Biome>>> entries = new ArrayList<>();
            region.addBiomes(biomes, pair -> entries.add(Pair.of(pair.getFirst(), biomes.getOrThrow(pair.getSecond()))));
            regions.add(Pair.of(region.getWeight(), new Climate.ParameterList<>(entries)));
        }
        return MultiNoiseBiomeSource.createFromRegions(regions);
    }

    /** The JSON files under data/<namespace>/ of every class-path root, read per registry directory. */
    private static final class DataFiles {
        private final List<Path> dataRoots = new ArrayList<>();

        DataFiles(ClassLoader classLoader) {
            try {
                Enumeration<URL> urls = classLoader.getResources("data");
                while (urls.hasMoreElements()) dataRoots.add(toPath(urls.nextElement().toURI()));
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot list data directories on the class path", e);
            }
        }

        private static Path toPath(URI uri) throws IOException {
            if (!"jar".equals(uri.getScheme())) return Path.of(uri);
            FileSystem fs;
            try {
                fs = FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) {
                fs = FileSystems.getFileSystem(uri);
            }
            return fs.provider().getPath(uri);
        }

        /** Id -> parsed JSON for data/<ns>/<directory>/<path>.json; the first class-path root providing an id wins. */
        Map<Identifier, JsonObject> read(String directory) {
            Map<Identifier, JsonObject> result = new LinkedHashMap<>();
            for (Path root : dataRoots) {
                try (Stream<Path> namespaces = Files.list(root)) {
                    for (Path namespaceDir : namespaces.sorted().toList()) {
                        Path dir = namespaceDir.resolve(directory);
                        if (!Files.isDirectory(dir)) continue;
                        String namespace = namespaceDir.getFileName().toString().replace("/", "");
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String rel = dir.relativize(file).toString().replace('\\', '/');
                                Identifier id = Identifier.fromNamespaceAndPath(namespace, rel.substring(0, rel.length() - 5));
                                if (result.containsKey(id)) continue;
                                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    result.put(id, JsonParser.parseReader(reader).getAsJsonObject());
                                } catch (RuntimeException e) {
                                    throw new IllegalStateException("Cannot parse " + file + ": " + e.getMessage(), e);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + root, e);
                }
            }
            return result;
        }
    }
}
