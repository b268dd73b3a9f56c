// Stand-in for Minecraft's net.minecraft.locale.Language (with the client's en_us loading), written from what the mod's texts need.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The loaded texts by key; before the client loads a language none is known and every key shows as itself. */
public final class Language {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    /**
     * The game's instance starts as the bundled en_us texts loaded from its own jar. This starts
     * empty, so nothing translates until inject receives a loaded language.
     */
    private static Language instance = new Language(Map.of());
    private final Map<String, String> storage;

    private Language(Map<String, String> storage) {
        this.storage = storage;
    }

    public static Language getInstance() { return instance; }

    public static void inject(Language language) { instance = language; }

    public String getOrDefault(String key, String fallback) { return storage.getOrDefault(key, fallback); }

    /** What the client does when it loads its resources: every assets/<namespace>/lang/en_us.json on the class path. */
    public static Language loadFrom(ClassLoader loader) {
        Map<String, String> storage = new HashMap<>();
        try {
            for (URL root : Collections.list(loader.getResources("assets"))) {
                for (URL file : langFiles(root)) {
                    try (InputStream in = file.openStream()) {
                        // The game reads one flat object of strings and refuses any other value.
                        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(
                                new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                            if (!entry.getValue().isJsonPrimitive() || !entry.getValue().getAsJsonPrimitive().isString()) {
                                throw new IllegalStateException(file + ": expected " + entry.getKey() + " to be a string");
                            }
                            // Values are stored verbatim. The game's loader rewrites %d and %f
                            // style conversions to %s as it reads them, so such a text stays
                            // unfilled here.
                            storage.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Language(storage);
    }

    private static List<URL> langFiles(URL assets) throws IOException {
        List<URL> files = new ArrayList<>();
        if (assets.getProtocol().equals("jar")) {
            JarURLConnection connection = (JarURLConnection) assets.openConnection();
            for (String name : connection.getJarFile().stream().map(JarEntry::getName).filter(LANG_FILE.asMatchPredicate()).toList()) {
                files.add(new URL("jar:" + connection.getJarFileURL() + "!/" + name));
            }
        } else {
            try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                namespaces.filter(ns -> Files.isRegularFile(ns.resolve("lang/en_us.json")))
                        .forEach(ns -> files.add(toUrl(ns.resolve("lang/en_us.json"))));
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        return files;
    }

    private static URL toUrl(Path path) {
        try {
            return path.toUri().toURL();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
