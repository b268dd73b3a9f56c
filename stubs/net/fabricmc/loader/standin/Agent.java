// Stand-in for Fabric Loader's Mixin bootstrap (Knot + MixinServiceKnot): a Java agent that applies the mod's mixins.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.ClassInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

/**
 * The Java agent (Premain-Class) that does Fabric Loader's Mixin part: it boots sponge-mixin with a small service of
 * its own (no launchwrapper or modlauncher here), registers the mixin configs named by every fabric.mod.json on the
 * class path, moves Mixin to its DEFAULT phase, and then hands every class the application loads to Mixin's
 * transformer, so the mod's mixins are applied for real to the stand-in classes they target. The environment side is
 * CLIENT, so client mixins apply too (one JVM runs both the server and the client here).
 */
public final class Agent {
    /** Classes of these packages are never handed to Mixin (the JDK, Mixin itself and the libraries, this agent). */
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/slf4j/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
            "org/apache/", "org/joml/", "org/lwjgl/", "org/jspecify/", "net/fabricmc/loader/standin/Agent"};

    private static volatile IMixinTransformer transformer;
    private static final List<String> CONFIGS = new ArrayList<>();
    private static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> MIXINS = new ArrayList<>();

    private Agent() {
    }

    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", MixinServiceStandIn.class.getName());
        instrumentation.appendToSystemClassLoaderSearch(servicesJar());
        MixinBootstrap.init();
        Map<String, String> configs = mixinConfigs();
        for (String config : configs.keySet()) {
            Mixins.addConfiguration(config);
            CONFIGS.add(config);
            MIXINS.addAll(mixinClasses(config));
        }
        // As Fabric Loader does: tag each config with its mod's id and the Mixin compatibility of current Fabric.
        for (Config config : Mixins.getConfigs()) {
            String modId = configs.get(config.getName());
            if (modId == null) continue;
            config.getConfig().decorate(FabricUtil.KEY_MOD_ID, modId);
            // The compatibility is always the latest here. Fabric Loader derives it from the
            // fabricloader dependency each mod declares, so a mod made for an older loader gets
            // the older Mixin behaviour.
            config.getConfig().decorate(FabricUtil.KEY_COMPATIBILITY, FabricUtil.COMPATIBILITY_LATEST);
        }
        // As Fabric Loader does after adding its configs: go on to the INIT and then the DEFAULT phase.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        if (transformer == null) throw new IllegalStateException("Mixin offered no transformer");
        instrumentation.addTransformer(new Transformer());
    }

    /** Whether the agent booted Mixin in this JVM. */
    public static boolean isActive() {
        return transformer != null;
    }

    /** The mixin config files registered from fabric.mod.json. */
    public static List<String> configs() {
        return Collections.unmodifiableList(CONFIGS);
    }

    /** Every mixin class the registered configs list (common and client ones), in config order. */
    public static List<String> mixins() {
        return Collections.unmodifiableList(MIXINS);
    }

    /**
     * The mixins Mixin has applied so far, each with its target classes, read from Mixin's ClassInfo applied-mixin
     * sets (a mixin counts once its target class was loaded and transformed).
     */
    public static Map<String, List<String>> appliedMixins() {
        Map<String, List<String>> applied = new LinkedHashMap<>();
        for (String mixin : MIXINS) {
            ClassInfo info = ClassInfo.fromCache(mixin);
            if (info == null) continue;
            for (IMixinInfo mixinInfo : info.getAppliedMixins()) applied.put(mixin, mixinInfo.getTargetClasses().stream().map(t -> t.replace('/', '.')).toList());
        }
        return applied;
    }

    /** Errors Mixin raised while transforming a class (the class then loaded without its mixins). */
    public static List<Throwable> errors() {
        return ERRORS;
    }

    /** Every "mixins" entry of every fabric.mod.json on the class path (config file -> mod id), as Fabric Loader collects them. */
    private static Map<String, String> mixinConfigs() throws IOException {
        Map<String, String> configs = new LinkedHashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!mod.has("mixins")) continue;
                for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                    // Every config is added whatever its "environment" says. Fabric Loader adds a
                    // config marked "client" or "server" only on that side, so this list can hold
                    // configs a real client would leave out.
                    String config = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
                    configs.put(config, mod.get("id").getAsString());
                }
            }
        }
        return configs;
    }

    /** The mixin classes a config file lists under "mixins", "client" and "server". */
    private static List<String> mixinClasses(String config) throws IOException {
        List<String> classes = new ArrayList<>();
        try (InputStream in = ClassLoader.getSystemResourceAsStream(config)) {
            if (in == null) throw new IOException("Mixin config " + config + " is not on the class path");
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String pkg = json.get("package").getAsString();
            for (String section : new String[] {"mixins", "client", "server"}) {
                if (!json.has(section)) continue;
                for (JsonElement name : json.getAsJsonArray(section)) classes.add(pkg + "." + name.getAsString());
            }
        }
        return classes;
    }

    /** A small jar naming this agent's global property service for Mixin's ServiceLoader lookup. */
    private static JarFile servicesJar() throws IOException {
        Path jar = Files.createTempFile("standin-mixin-services", ".jar");
        jar.toFile().deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("META-INF/services/" + IGlobalPropertyService.class.getName()));
            out.write((PropertyService.class.getName() + "\n").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return new JarFile(jar.toFile());
    }

    /** Hands each class the application loads to Mixin's transformer. */
    private static final class Transformer implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain,
                byte[] bytes) {
            if (loader == null || redefined != null || className == null) return null;
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) return null;
            }
            try {
                String name = className.replace('/', '.');
                byte[] result = transformer.transformClassBytes(name, name, bytes);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                // The error is kept and the class loads without its mixins. Under Fabric Loader
                // the same failure is thrown and the class does not load.
                ERRORS.add(t);
                System.err.println("[standin-agent] Mixin failed on " + className + ": " + t);
                t.printStackTrace();
                return null;
            }
        }
    }

    /** Mixin's global properties, kept in a map (Fabric Loader's FabricGlobalPropertyService does the same). */
    public static final class PropertyService implements IGlobalPropertyService {
        private final Map<String, Object> properties = new HashMap<>();

        @Override
        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) {
            return (T) properties.get(key.toString());
        }

        @Override
        public void setProperty(IPropertyKey key, Object value) {
            properties.put(key.toString(), value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) properties.getOrDefault(key.toString(), defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = properties.get(key.toString());
            return value != null ? value.toString() : defaultValue;
        }

        private record Key(String name) implements IPropertyKey {
            @Override
            public String toString() {
                return name;
            }
        }
    }

    /** The Mixin service of this stand-in loader: classes and bytecode come from the system class loader. */
    public static final class MixinServiceStandIn implements IMixinService, IClassProvider, IClassBytecodeProvider {
        private final ReEntranceLock lock = new ReEntranceLock(1);

        @Override
        public String getName() {
            return "Fabric stand-in (Java agent)";
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void prepare() {
        }

        @Override
        public MixinEnvironment.Phase getInitialPhase() {
            return MixinEnvironment.Phase.PREINIT;
        }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        }

        @Override
        public void init() {
        }

        @Override
        public void beginPhase() {
        }

        @Override
        public void checkEnv(Object bootSource) {
        }

        @Override
        public ReEntranceLock getReEntranceLock() {
            return lock;
        }

        @Override
        public IClassProvider getClassProvider() {
            return this;
        }

        @Override
        public IClassBytecodeProvider getBytecodeProvider() {
            return this;
        }

        @Override
        public ITransformerProvider getTransformerProvider() {
            return null;
        }

        @Override
        public IClassTracker getClassTracker() {
            return null;
        }

        @Override
        public IMixinAuditTrail getAuditTrail() {
            return null;
        }

        @Override
        public Collection<String> getPlatformAgents() {
            return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");
        }

        @Override
        public IContainerHandle getPrimaryContainer() {
            return new ContainerHandleVirtual(getName());
        }

        @Override
        public Collection<IContainerHandle> getMixinContainers() {
            return List.of();
        }

        @Override
        public InputStream getResourceAsStream(String name) {
            return ClassLoader.getSystemResourceAsStream(name);
        }

        @Override
        public String getSideName() {
            return MixinEnvironment.Side.CLIENT.name();
        }

        @Override
        public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel() {
            return MixinEnvironment.CompatibilityLevel.JAVA_8;
        }

        @Override
        public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() {
            return MixinEnvironment.CompatibilityLevel.JAVA_17;
        }

        @Override
        public ILogger getLogger(String name) {
            return new LoggerAdapterConsole(name);
        }

        @Override
        public URL[] getClassPath() {
            return new URL[0];
        }

        @Override
        public Class<?> findClass(String name) throws ClassNotFoundException {
            return Class.forName(name, true, ClassLoader.getSystemClassLoader());
        }

        @Override
        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
        }

        @Override
        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
            return findClass(name, initialize);
        }

        @Override
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
            return getClassNode(name, true, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
                throws ClassNotFoundException, IOException {
            try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in.readAllBytes()).accept(node, readerFlags);
                return node;
            }
        }
    }
}
