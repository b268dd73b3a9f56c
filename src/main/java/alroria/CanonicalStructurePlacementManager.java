/*
 * Loads a voxel structure from bundled JSON once, caches it, and builds it around a centre
 * position in a level, then clears a roughened sphere of surrounding blocks and installs a
 * three-block portal column with a pedestal. `enqueue` rejects duplicate keys and queues a
 * Request. `processQueuedPlacement` polls one request per call, loads its chunk and places the
 * site unless one is already reported present. The loader walks the JSON tree recursively and
 * accepts several record layouts, falling back to a layout generated in code when none yields
 * voxels or reading throws. `clearOnServerStopping` resets the queue, the key set and the cache
 * together.
 */
package alroria;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Queues and places the canonical Scrin crash-site structure.
 *
 * <p>The crash site is read from a creativemode.structure resource; queued requests are placed one
 * at a time by {@link #processQueuedPlacement()}.
 */
public final class CanonicalStructurePlacementManager {
    /**
     * Used both as the structure file name and as the text that must appear in the manifest's
     * structures array.
     */
    private static final String STRUCTURE_ID = "scrin_crash_site";
    /**
     * Pending placements; each call to processQueuedPlacement removes at most one.
     */
    private static final ConcurrentLinkedQueue<Request> QUEUE = new ConcurrentLinkedQueue<>();
    /**
     * Keys of requests that are queued or were processed. A key leaves this set only after a
     * failed placement or on server stop, so each position is handled once per server run.
     */
    private static final Set<String> QUEUED_OR_PLACED = ConcurrentHashMap.newKeySet();
    /**
     * Null until the first load. It is volatile so the unsynchronized fast path in loadStructure
     * sees a fully built list published by another thread.
     */
    private static volatile List<Voxel> cachedVoxels;

    private CanonicalStructurePlacementManager() {}

    /**
     * A backlog drains one placement per call. When isSitePresent returns true, nothing is placed
     * and the key stays in QUEUED_OR_PLACED, so that position is not queued again.
     */
    public static void processQueuedPlacement() {
        Request request = QUEUE.poll();
        if (request == null) {
            return;
        }
        if (!request.level().hasChunkAt(request.center())) {
            // Force the chunk to load so the site can be placed immediately.
            request.level().getChunk(request.center());
        }
        if (!ScrinShipFeature.isSitePresent(request.level(), request.center())) {
            boolean placed = placeNow(request.level(), request.center());
            // Only a false result frees the key; a success keeps it reserved.
            if (!placed) {
                // Allow a later request to retry this position.
                QUEUED_OR_PLACED.remove(request.key());
            } else {
                GreenTiberiumWastelands.LOGGER.info("Placed Scrin crash site at {}", request.center());
            }
        }
    }

    /**
     * Nulling the cache makes the next placement re-read and re-parse the resources.
     */
    public static void clearOnServerStopping() {
        QUEUE.clear();
        QUEUED_OR_PLACED.clear();
        cachedVoxels = null;
    }

    /**
     * Builds the key from dimension, seed and coordinates. For example, overworld, seed 42 and
     * centre (100,64,-20) give "<dimension id>:42:100,64,-20". The set's add doubles as the
     * duplicate test, so a second call for the same spot returns false without queueing. The
     * stored centre is made immutable so that later changes to a caller's mutable position cannot
     * move the request.
     */
    public static boolean enqueue(ServerLevel level, BlockPos center) {
        String key = level.dimension().identifier() + ":" + level.getSeed() + ":" + center.getX() + ","
                + center.getY() + "," + center.getZ();
        // Skip positions that are already queued or placed.
        if (!QUEUED_OR_PLACED.add(key)) {
            return false;
        }
        QUEUE.add(new Request(level, center.immutable(), key));
        return true;
    }

    /**
     * Writes voxels relative to origin = centre − 16, so grid coordinates 0..31 span
     * centre−16..centre+15 on each axis. It records every solid voxel position in `occupied`,
     * which later protects the hull from carving and serves as the solid map for the portal
     * search. It returns false only when the voxel list is empty.
     */
    public static boolean placeNow(LevelAccessor level, BlockPos center) {
        List<Voxel> voxels = loadStructure();
        if (voxels.isEmpty()) {
            return false;
        }

        // Anchor the structure so grid index 16 lands on the centre position.
        BlockPos origin = center.offset(-16, -16, -16);

        // Packed BlockPos longs of structure voxels that resolved to a non-air state.
        Set<Long> occupied = new HashSet<>();
        HashMap<String, BlockState> materialCache = new HashMap<>();
        for (Voxel voxel : voxels) {
            BlockPos target = origin.offset(voxel.x(), voxel.y(), voxel.z());
            // Resolves each distinct id once per call. Air voxels are not written, so whatever
            // stood there survives unless the ellipsoid pass below clears it.
            BlockState state = materialCache.computeIfAbsent(voxel.blockId(), CanonicalStructurePlacementManager::materialState);
            if (state == null || state.isAir()) {
                continue;
            }
            // Recorded before the equality test, so a voxel that already matched the world still
            // counts as structure.
            occupied.add(target.asLong());
            if (!level.getBlockState(target).equals(state)) {
                // Flag 2 sends the change to clients.
                level.setBlock(target, state, 2);
            }
        }

        // Clear a roughened ellipsoid of non-structure blocks around the hull.
        int radiusX = 18;
        int radiusY = 18;
        int radiusZ = 18;
        // Scans a 37-block cube around the centre. All radii are equal, so the base shape is a
        // sphere of radius 18, which reaches past the grid's extent of 16 blocks from the centre.
        for (int dx = -radiusX; dx <= radiusX; dx++) {
            for (int dy = -radiusY; dy <= radiusY; dy++) {
                for (int dz = -radiusZ; dz <= radiusZ; dz++) {
                    // The normalized squared distance is 1.0 exactly on the radius; for example,
                    // dx=18 with dy=dz=0 gives 324/324 = 1.0.
                    double ellipsoid = ((double) dx * dx) / (radiusX * radiusX)
                            + ((double) dy * dy) / (radiusY * radiusY)
                            + ((double) dz * dz) / (radiusZ * radiusZ);
                    // Roughness lies within ±0.06 (0.035 + 0.025). It depends only on world
                    // coordinates, so the same centre always carves the same edge.
                    double roughness = Math.sin((center.getX() + dx) * 0.37 + (center.getZ() + dz) * 0.19) * 0.035
                            + Math.cos((center.getY() + dy) * 0.29 + (center.getX() + dx) * 0.11) * 0.025;
                    // Points at or beyond the perturbed surface are kept. A point at ellipsoid
                    // 0.97 survives only where roughness is below −0.03.
                    if (ellipsoid >= 1.0 + roughness) {
                        continue;
                    }
                    BlockPos target = center.offset(dx, dy, dz);
                    // Only non-structure blocks that are not already air are replaced, which
                    // avoids redundant writes and never removes hull blocks.
                    if (!occupied.contains(target.asLong()) && !level.getBlockState(target).isAir()) {
                        level.setBlock(target, Blocks.AIR.defaultBlockState(), 2);
                    }
                }
            }
        }

        // Use an empty, supported bay for the portal; carve one if the structure has none.
        BlockPos portalBase = findPortalChamber(center, occupied);
        // With no qualifying bay inside the search box, a bay is carved at the centre itself.
        if (portalBase == null) {
            portalBase = makeGuaranteedPortalChamber(level, center, occupied);
        }
        // Flag 3 notifies neighbours and sends the change to clients, unlike the flag 2 used for
        // bulk hull writes. The column fills base, base+1 and base+2.
        for (int dy = 0; dy < 3; dy++) {
            level.setBlock(portalBase.above(dy), GreenTiberiumWastelands.SCRIN_PORTAL_BLOCK.defaultBlockState(), 3);
        }
        // The pedestal sits one block lower and two blocks toward +Z from the portal base.
        // findPortalChamber and makeGuaranteedPortalChamber both prepare exactly this spot.
        level.setBlock(portalBase.offset(0, -1, 2), GreenTiberiumWastelands.SCRIN_PORTAL_PEDESTAL.defaultBlockState(), 3);
        return true;
    }

    /**
     * Matching is case-insensitive. Any air variant, bare or namespaced, maps to air before
     * lookup, so a later AIR result from the registry can only mean the id is unregistered. A bare
     * name gets the minecraft namespace ("Glass" becomes minecraft:glass). Only the default state
     * of the block is used.
     */
    private static BlockState materialState(String sourceId) {
        String normalized = sourceId.toLowerCase(Locale.ROOT);
        if (normalized.endsWith(":air") || normalized.endsWith(":cave_air") || normalized.endsWith(":void_air")
                || normalized.equals("air") || normalized.equals("cave_air") || normalized.equals("void_air")) {
            return Blocks.AIR.defaultBlockState();
        }

        int separator = normalized.indexOf(':');
        Identifier blockId = separator < 0
                ? Identifier.fromNamespaceAndPath("minecraft", normalized)
                : Identifier.fromNamespaceAndPath(normalized.substring(0, separator), normalized.substring(separator + 1));
        Block block = BuiltInRegistries.BLOCK.getValue(blockId);
        if (block == Blocks.AIR) {
            // Unknown blocks become stone so their voxels are not lost.
            GreenTiberiumWastelands.LOGGER.warn("Unknown block {} in canonical Scrin ship; preserving its occupied voxel as stone", sourceId);
            block = Blocks.STONE;
        }
        return block.defaultBlockState();
    }

    /**
     * Searches a 15×25×15 box around the centre using only the `occupied` set, not live block
     * states. A base qualifies when the block below is structure, the three blocks from base
     * upward are not structure, the pedestal spot is not structure and the block under the
     * pedestal is structure.
     */
    private static BlockPos findPortalChamber(BlockPos center, Set<Long> occupied) {
        BlockPos best = null;
        long bestDistance = Long.MAX_VALUE;
        for (int dx = -7; dx <= 7; dx++) {
            for (int dy = -12; dy <= 12; dy++) {
                for (int dz = -7; dz <= 7; dz++) {
                    BlockPos base = center.offset(dx, dy, dz);
                    if (!occupied.contains(base.below().asLong())) {
                        continue;
                    }
                    boolean columnClear = true;
                    for (int height = 0; height < 3; height++) {
                        if (occupied.contains(base.above(height).asLong())) {
                            columnClear = false;
                            break;
                        }
                    }
                    if (!columnClear) {
                        continue;
                    }
                    BlockPos pedestal = base.offset(0, -1, 2);
                    // The pedestal spot must be free of structure and must stand on structure,
                    // matching what placeNow writes at base.offset(0,-1,2).
                    if (occupied.contains(pedestal.asLong()) || !occupied.contains(pedestal.below().asLong())) {
                        continue;
                    }
                    // Squared distance from the centre; dx=1, dy=-2, dz=0 gives 5. The strict
                    // less-than means the earliest candidate in loop order (dx, then dy, then dz
                    // ascending) wins ties.
                    long distance = (long) dx * dx + (long) dy * dy + (long) dz * dz;
                    if (distance < bestDistance) {
                        best = base;
                        bestDistance = distance;
                    }
                }
            }
        }
        return best;
    }

    /**
     * Forces the layout that findPortalChamber would accept. It empties the three-block column and
     * the pedestal spot, and puts support blocks under both the portal and the pedestal. It also
     * updates `occupied` to match. It always returns the centre.
     */
    private static BlockPos makeGuaranteedPortalChamber(LevelAccessor level, BlockPos center, Set<Long> occupied) {
        // Clear the portal column at the centre and add support blocks under the portal and pedestal.
        BlockPos base = center;
        for (int dy = 0; dy < 3; dy++) {
            BlockPos clear = base.above(dy);
            occupied.remove(clear.asLong());
            level.setBlock(clear, Blocks.AIR.defaultBlockState(), 3);
        }
        BlockState support = GreenTiberiumWastelands.ICHOR_INFUSED_IRON.defaultBlockState();
        BlockPos portalFloor = base.below();
        BlockPos pedestalFloor = base.offset(0, -2, 2);
        level.setBlock(portalFloor, support, 3);
        level.setBlock(pedestalFloor, support, 3);
        occupied.add(portalFloor.asLong());
        occupied.add(pedestalFloor.asLong());

        BlockPos pedestal = base.offset(0, -1, 2);
        // Cleared here so placeNow can set the pedestal block into an empty spot.
        occupied.remove(pedestal.asLong());
        level.setBlock(pedestal, Blocks.AIR.defaultBlockState(), 3);
        GreenTiberiumWastelands.LOGGER.warn("Scrin crash-site schematic had no portal bay; carved a supported one at {}", center);
        return base;
    }

    /**
     * Double-checked locking: after the volatile read, the synchronized block re-checks so that
     * only one thread parses. Every exit stores a non-empty immutable list, and the catch path
     * caches the fallback too. A failed read is therefore not retried until clearOnServerStopping
     * resets the cache.
     */
    private static List<Voxel> loadStructure() {
        List<Voxel> existing = cachedVoxels;
        if (existing != null) {
            return existing;
        }

        synchronized (CanonicalStructurePlacementManager.class) {
            if (cachedVoxels != null) {
                return cachedVoxels;
            }
            try (InputStream manifestStream = CanonicalStructurePlacementManager.class.getResourceAsStream(
                         "/data/green-tiberium-wastelands-o6nab5xv/structures/manifest.json");
                 InputStream structureStream = CanonicalStructurePlacementManager.class.getResourceAsStream(
                         "/data/green-tiberium-wastelands-o6nab5xv/structures/" + STRUCTURE_ID + ".json")) {
                // Both streams are opened before the check and closed by try-with-resources. A
                // missing one throws, which the catch below turns into the fallback layout.
                if (manifestStream == null || structureStream == null) {
                    throw new IllegalStateException("Missing canonical structure resource or manifest");
                }
                JsonObject manifest = JsonParser.parseReader(new InputStreamReader(manifestStream, StandardCharsets.UTF_8)).getAsJsonObject();
                // Matches against the serialized text of the whole array, so any entry whose text
                // contains the id passes.
                if (!manifest.getAsJsonArray("structures").toString().contains(STRUCTURE_ID)) {
                    throw new IllegalStateException("Structure is not listed in its manifest: " + STRUCTURE_ID);
                }

                JsonObject root = JsonParser.parseReader(new InputStreamReader(structureStream, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!root.has("format") || !root.get("format").getAsString().equals("creativemode.structure")) {
                    throw new IllegalStateException("Unsupported canonical structure format");
                }
                JsonArray palette = root.getAsJsonArray("palette");
                if (palette == null || palette.isEmpty()) {
                    throw new IllegalStateException("Canonical structure has no palette");
                }
                // Palette entries are reduced to id strings so that numeric indices in voxel
                // records can address them positionally.
                ArrayList<String> names = new ArrayList<>(palette.size());
                for (JsonElement entry : palette) {
                    names.add(blockName(entry));
                }

                ArrayList<Voxel> voxels = new ArrayList<>();
                // A missing grid_size defaults to 32, which fits placeNow's fixed anchor of 16 for
                // a centred 32-wide grid.
                int gridSize = root.has("grid_size") ? root.get("grid_size").getAsInt() : 32;
                // The empty parent key means top-level numeric keys are never read as linear
                // indices, only as coordinate keys.
                collectVoxels(root, names, voxels, gridSize, "");
                if (voxels.isEmpty()) {
                    // No voxel records could be read; use the built-in layout instead.
                    voxels = fallbackCrashSite();
                    GreenTiberiumWastelands.LOGGER.warn("Canonical Scrin crash site had no compatible voxel records; using the built-in wreck layout ({} blocks)", voxels.size());
                }
                cachedVoxels = List.copyOf(voxels);
                GreenTiberiumWastelands.LOGGER.info("Loaded {} blocks from canonical Scrin crash site", voxels.size());
            } catch (Exception exception) {
                // An unreadable resource falls back to the built-in wreck instead of failing.
                GreenTiberiumWastelands.LOGGER.warn("Unable to decode canonical Scrin crash site; using the built-in wreck layout", exception);
                cachedVoxels = List.copyOf(fallbackCrashSite());
            }
            return cachedVoxels;
        }
    }

    /**
     * A primitive yields its string form. An object yields the first primitive found under the
     * listed keys, in order, so {"id":"minecraft:glass"} gives "minecraft:glass". Anything else
     * becomes "minecraft:stone".
     */
    private static String blockName(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : List.of("name", "id", "block", "block_id", "blockId", "block_name", "blockName", "resource")) {
                if (object.has(key) && object.get(key).isJsonPrimitive()) {
                    return object.get(key).getAsString();
                }
            }
        }
        return "minecraft:stone";
    }

    /**
     * Recursively gathers voxels from any mix of layouts. An object is tried as a voxel record,
     * and its entries are still walked afterwards. A numeric or string entry is tried as a
     * coordinate key and then, inside a recognised index map, as a linear index. Other entries
     * recurse with the lowercased key as the new parent key. Metadata keys are skipped, which
     * keeps the palette's own entries from being read as voxels.
     */
    private static void collectVoxels(JsonElement element, List<String> palette, List<Voxel> out, int gridSize, String parentKey) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            Voxel voxel = readObjectVoxel(object, palette);
            if (voxel != null) {
                out.add(voxel);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                String key = entry.getKey().toLowerCase(Locale.ROOT);
                if (key.equals("palette") || key.equals("manifest") || key.equals("format") || key.equals("version")) {
                    continue;
                }
                JsonElement child = entry.getValue();
                if (child.isJsonPrimitive() && child.getAsJsonPrimitive().isNumber()) {
                    Voxel mapped = readCoordinateKey(key, child.getAsInt(), palette);
                    if (mapped == null && isVoxelIndexMap(parentKey)) {
                        // Uses the raw key; the key is numeric here, so case does not matter.
                        mapped = linearIndexVoxel(entry.getKey(), child.getAsInt(), palette, gridSize);
                    }
                    if (mapped != null) {
                        out.add(mapped);
                    }
                } else if (child.isJsonPrimitive() && child.getAsJsonPrimitive().isString()) {
                    Voxel mapped = readCoordinateKey(key, child.getAsString(), palette);
                    if (mapped == null && isVoxelIndexMap(parentKey)) {
                        try {
                            mapped = linearIndexVoxel(entry.getKey(), Integer.parseInt(child.getAsString()), palette, gridSize);
                        } catch (NumberFormatException ignored) {
                            mapped = null;
                        }
                    }
                    if (mapped != null) {
                        out.add(mapped);
                    }
                } else {
                    collectVoxels(child, palette, out, gridSize, key);
                }
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            // Computed as a long so that the product for a large gridSize cannot wrap before it is
            // compared with the array size.
            long expectedVolume = (long) gridSize * gridSize * gridSize;
            // A flat array qualifies as a dense grid only when its length equals gridSize³ and
            // every element is a number.
            if (gridSize > 0 && expectedVolume == array.size() && allNumbers(array, 0, array.size() - 1)) {
                int plane = gridSize * gridSize;
                for (int i = 0; i < array.size(); i++) {
                    int paletteIndex = array.get(i).getAsInt();
                    if (paletteIndex >= 0 && paletteIndex < palette.size()) {
                        // X varies fastest, then Z, then Y. For gridSize 32 and i=1057:
                        // x=1057%32=1, y=1057/1024=1, z=(1057/32)%32=33%32=1. Out-of-range palette
                        // indices leave that cell empty.
                        addIndexedVoxel(out, i % gridSize, i / plane, (i / gridSize) % gridSize, paletteIndex, palette);
                    }
                }
                return;
            }
            // Any array of at least four elements whose first three are numbers is consumed as one
            // [x,y,z,block] record. It returns without recursing even when the fourth element is
            // unusable.
            if (array.size() >= 4 && allNumbers(array, 0, 2)) {
                int x = array.get(0).getAsInt();
                int y = array.get(1).getAsInt();
                int z = array.get(2).getAsInt();
                Integer index = numeric(array.get(3));
                if (index != null) {
                    addIndexedVoxel(out, x, y, z, index, palette);
                } else if (array.get(3).isJsonPrimitive() && array.get(3).getAsJsonPrimitive().isString()) {
                    out.add(new Voxel(x, y, z, array.get(3).getAsString()));
                } else if (array.get(3).isJsonObject()) {
                    out.add(new Voxel(x, y, z, blockName(array.get(3))));
                }
                return;
            }
            // Handles the [[x,y,z], block] pair layout. If the inner position is not numeric,
            // control falls through to plain recursion.
            if (array.size() >= 2 && array.get(0).isJsonArray() && array.get(0).getAsJsonArray().size() >= 3) {
                JsonArray pos = array.get(0).getAsJsonArray();
                if (allNumbers(pos, 0, 2)) {
                    Integer paletteIndex = numeric(array.get(1));
                    if (paletteIndex != null) {
                        addIndexedVoxel(out, pos.get(0).getAsInt(), pos.get(1).getAsInt(), pos.get(2).getAsInt(), paletteIndex, palette);
                    } else if (array.get(1).isJsonPrimitive() && array.get(1).getAsJsonPrimitive().isString()) {
                        out.add(new Voxel(pos.get(0).getAsInt(), pos.get(1).getAsInt(), pos.get(2).getAsInt(), array.get(1).getAsString()));
                    } else if (array.get(1).isJsonObject()) {
                        out.add(new Voxel(pos.get(0).getAsInt(), pos.get(1).getAsInt(), pos.get(2).getAsInt(), blockName(array.get(1))));
                    }
                    return;
                }
            }
            // Nested arrays keep the enclosing parent key, so index maps inside list wrappers are
            // still recognised.
            for (JsonElement child : array) {
                collectVoxels(child, palette, out, gridSize, parentKey);
            }
        }
    }

    /**
     * Container names whose numeric-keyed entries are read as linear cell indices, e.g. "blocks":
     * {"1057": 3}. The test ignores case.
     */
    private static boolean isVoxelIndexMap(String key) {
        String normalized = key.toLowerCase(Locale.ROOT);
        return normalized.equals("blocks") || normalized.equals("voxels") || normalized.equals("block_indices")
                || normalized.equals("blockindices") || normalized.equals("palette_indices")
                || normalized.equals("paletteindices") || normalized.equals("voxel_data") || normalized.equals("voxeldata");
    }

    /**
     * Uses the same axis order as the dense-array path, so a key of 1057 with gridSize 32 maps to
     * (1,1,1). A non-numeric key, an index outside the volume or a bad palette index gives null.
     */
    private static Voxel linearIndexVoxel(String coordinate, int paletteIndex, List<String> palette, int gridSize) {
        if (gridSize <= 0 || paletteIndex < 0 || paletteIndex >= palette.size()) {
            return null;
        }
        try {
            int linear = Integer.parseInt(coordinate);
            int volume = gridSize * gridSize * gridSize;
            if (linear < 0 || linear >= volume) {
                return null;
            }
            return paletteVoxel(new int[]{linear % gridSize, linear / (gridSize * gridSize), (linear / gridSize) % gridSize}, paletteIndex, palette);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * The position comes from the first listed key holding a usable vector, then from any key
     * containing pos, coord or location (or equal to "at"), then from top-level x/y/z fields. The
     * block likewise comes from the first listed key whose value is a number, string or object. A
     * numeric value goes through the palette and ends the search even when it is out of range,
     * giving null.
     */
    private static Voxel readObjectVoxel(JsonObject object, List<String> palette) {
        int[] pos = vector(object, "pos", "position", "coordinates", "coord", "coords", "origin", "block_pos", "blockPos",
                "location", "at", "local_position", "localPosition", "grid_position", "gridPosition");
        if (pos == null) {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                String key = entry.getKey().toLowerCase(Locale.ROOT);
                if (key.contains("pos") || key.contains("coord") || key.contains("location") || key.equals("at")) {
                    pos = vectorValue(entry.getValue());
                    if (pos != null) {
                        break;
                    }
                }
            }
        }
        if (pos == null && object.has("x") && object.has("y") && object.has("z")) {
            Integer x = numeric(object.get("x"));
            Integer y = numeric(object.get("y"));
            Integer z = numeric(object.get("z"));
            if (x != null && y != null && z != null) {
                pos = new int[]{x, y, z};
            }
        }
        if (pos == null) {
            return null;
        }

        for (String key : List.of("palette_index", "paletteIndex", "palette_id", "paletteId", "palette_entry", "paletteEntry", "palette",
                "material_index", "materialIndex", "state", "state_id", "stateId", "block_state", "blockState", "block", "block_id",
                "blockId", "block_name", "blockName", "type", "id")) {
            if (!object.has(key)) {
                continue;
            }
            JsonElement value = object.get(key);
            Integer index = numeric(value);
            if (index != null) {
                return paletteVoxel(pos, index, palette);
            }
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                return new Voxel(pos[0], pos[1], pos[2], value.getAsString());
            }
            if (value.isJsonObject()) {
                return new Voxel(pos[0], pos[1], pos[2], blockName(value));
            }
        }
        // Fuzzy fallback when no exact block key matched. Entry order follows the JSON object's
        // iteration order.
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            String key = entry.getKey().toLowerCase(Locale.ROOT);
            if (key.contains("palette") || key.contains("state") || key.contains("block") || key.contains("material") || key.equals("type")) {
                Integer index = numeric(entry.getValue());
                if (index != null) {
                    return paletteVoxel(pos, index, palette);
                }
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isString()) {
                    return new Voxel(pos[0], pos[1], pos[2], entry.getValue().getAsString());
                }
                if (entry.getValue().isJsonObject()) {
                    return new Voxel(pos[0], pos[1], pos[2], blockName(entry.getValue()));
                }
            }
        }
        return null;
    }

    /**
     * Accepts [x,y,z,...] with three leading numbers, or an object with numeric x, y and z. A
     * missing key passes null to numeric, which yields null.
     */
    private static int[] vectorValue(JsonElement value) {
        if (value != null && value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            if (array.size() >= 3 && allNumbers(array, 0, 2)) {
                return new int[]{array.get(0).getAsInt(), array.get(1).getAsInt(), array.get(2).getAsInt()};
            }
        } else if (value != null && value.isJsonObject()) {
            JsonObject vector = value.getAsJsonObject();
            Integer x = numeric(vector.get("x"));
            Integer y = numeric(vector.get("y"));
            Integer z = numeric(vector.get("z"));
            if (x != null && y != null && z != null) {
                return new int[]{x, y, z};
            }
        }
        return null;
    }

    /**
     * A key that is present but unusable does not stop the search; the next key is tried.
     */
    private static int[] vector(JsonObject object, String... keys) {
        for (String key : keys) {
            if (object.has(key)) {
                JsonElement value = object.get(key);
                int[] result = vectorValue(value);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Brackets and spaces become separators, so "[4, 10, 7]" splits into 4, 10 and 7. The key
     * needs exactly three integer tokens: "12" or "1,2,3,4" gives null, and negative values such
     * as "-1,0,2" are accepted.
     */
    private static Voxel readCoordinateKey(String key, int index, List<String> palette) {
        String[] parts = key.replace('[', ',').replace(']', ',').replace(' ', ',').split("[,;:]");
        ArrayList<Integer> numbers = new ArrayList<>(3);
        for (String part : parts) {
            try {
                numbers.add(Integer.parseInt(part));
            } catch (NumberFormatException ignored) {
                // Non-numeric tokens are not voxel coordinates.
            }
        }
        if (numbers.size() == 3) {
            return paletteVoxel(new int[]{numbers.get(0), numbers.get(1), numbers.get(2)}, index, palette);
        }
        return null;
    }

    /**
     * A numeric string value is treated as a palette index and gives null if out of range. Any
     * other string is kept verbatim, in its original case, as a block id.
     */
    private static Voxel readCoordinateKey(String key, String blockId, List<String> palette) {
        String[] parts = key.replace('[', ',').replace(']', ',').replace(' ', ',').split("[,;:]");
        ArrayList<Integer> numbers = new ArrayList<>(3);
        for (String part : parts) {
            try {
                numbers.add(Integer.parseInt(part));
            } catch (NumberFormatException ignored) {
                // Same rule as the integer-index variant above.
            }
        }
        if (numbers.size() != 3) {
            return null;
        }
        String normalized = blockId.toLowerCase(Locale.ROOT);
        try {
            int paletteIndex = Integer.parseInt(normalized);
            return paletteVoxel(new int[]{numbers.get(0), numbers.get(1), numbers.get(2)}, paletteIndex, palette);
        } catch (NumberFormatException ignored) {
            return new Voxel(numbers.get(0), numbers.get(1), numbers.get(2), blockId);
        }
    }

    /**
     * Generated when the resource yields nothing. The hull is elliptical along Z: halfWidth =
     * round(12·sqrt(1−((z−16)/13)²)) with a minimum of 2, so z=16 spans x 4..28 and z=3 spans
     * 14..18. It has a floor at y=10, a double roof at y=14–15 and walls on the edges at y=11–13.
     * The opening at (16,15,18) lies at centre offset (0,−1,2), which is the pedestal spot over
     * hull at y=14. The bay search therefore accepts the centre itself, at distance 0.
     */
    private static ArrayList<Voxel> fallbackCrashSite() {
        ArrayList<Voxel> voxels = new ArrayList<>();
        String hull = "green-tiberium-wastelands-o6nab5xv:ichor_infused_iron";
        String glass = "minecraft:glass";
        for (int z = 3; z <= 29; z++) {
            double longitudinal = Math.abs(z - 16) / 13.0;
            int halfWidth = Math.max(2, (int) Math.round(12.0 * Math.sqrt(Math.max(0.0, 1.0 - longitudinal * longitudinal))));
            int left = 16 - halfWidth;
            int right = 16 + halfWidth;
            for (int x = left; x <= right; x++) {
                boolean edge = x == left || x == right;
                putVoxel(voxels, x, 10, z, hull);
                putVoxel(voxels, x, 14, z, hull);
                if (x != 16 || z != 18) {
                    putVoxel(voxels, x, 15, z, hull);
                }
                for (int y = 11; y <= 13; y++) {
                    if (edge) {
                        putVoxel(voxels, x, y, z, hull);
                    }
                }
                if (edge && z >= 8 && z <= 24 && z % 2 == 0) {
                    putVoxel(voxels, x, 16, z, glass);
                    putVoxel(voxels, x, 17, z, glass);
                }
            }
            // Ribs above the roof at every third Z from 6 to 24.
            if (z % 3 == 0 && z > 5 && z < 27) {
                putVoxel(voxels, left + 1, 19, z, hull);
                putVoxel(voxels, right - 1, 19, z, hull);
                putVoxel(voxels, 16, 20, z, hull);
            }
        }
        // Fins at y=11 for z 20..26, starting 13 blocks out and moving in one block per step. Even
        // Z adds an extra block one step further outward.
        for (int z = 20; z <= 26; z++) {
            int reach = 13 - (z - 20);
            for (int side : new int[]{-1, 1}) {
                int x = 16 + side * reach;
                putVoxel(voxels, x, 11, z, hull);
                if (z % 2 == 0) {
                    putVoxel(voxels, x + side, 11, z, hull);
                }
            }
        }
        return voxels;
    }

    private static void putVoxel(List<Voxel> voxels, int x, int y, int z, String blockId) {
        voxels.add(new Voxel(x, y, z, blockId));
    }

    /**
     * Returns null for an out-of-range index instead of throwing, so callers can drop bad records.
     */
    private static Voxel paletteVoxel(int[] pos, int index, List<String> palette) {
        if (index >= 0 && index < palette.size()) {
            return new Voxel(pos[0], pos[1], pos[2], palette.get(index));
        }
        return null;
    }

    private static void addIndexedVoxel(List<Voxel> out, int x, int y, int z, int index, List<String> palette) {
        Voxel voxel = paletteVoxel(new int[]{x, y, z}, index, palette);
        if (voxel != null) {
            out.add(voxel);
        }
    }

    private static Integer numeric(JsonElement element) {
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsInt();
        }
        return null;
    }

    /**
     * The end index is inclusive. An array too short to reach it fails rather than throwing.
     */
    private static boolean allNumbers(JsonArray array, int start, int end) {
        if (array.size() <= end) {
            return false;
        }
        for (int index = start; index <= end; index++) {
            if (!array.get(index).isJsonPrimitive() || !array.get(index).getAsJsonPrimitive().isNumber()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Grid coordinates relative to the placement origin, plus an unresolved id that materialState
     * maps to a block state at placement time.
     */
    private record Voxel(int x, int y, int z, String blockId) {}

    /**
     * Carries its dedupe key so that a failed placement can release it.
     */
    private record Request(ServerLevel level, BlockPos center, String key) {}
}
