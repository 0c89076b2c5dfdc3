// Stand-in for NeoForge's loader: finds the mods on the class path, constructs them with their buses and
// fires the loading events in the game's order.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;

public final class StandInLoader {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    private static final String JEI_PLUGIN = "Lmezz/jei/api/JeiPlugin;";
    // The registries in the order the game fires their RegisterEvents.
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Registries.BLOCK, Registries.ITEM, Registries.ENTITY_TYPE,
            Registries.BLOCK_ENTITY_TYPE, Registries.MOB_EFFECT, Registries.PARTICLE_TYPE, Registries.RECIPE_TYPE,
            Registries.RECIPE_SERIALIZER, Registries.LOOT_CONDITION_TYPE, Registries.CREATIVE_MODE_TAB);
    private static final List<String> jeiPlugins = new ArrayList<>();

    private StandInLoader() {
    }

    private static final class Container extends ModContainer {
        private final IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();

        Container(String modId) {
            super(modId);
        }

        @Override
        public IEventBus getEventBus() {
            return bus;
        }
    }

    // The annotations of one class of a mod: internal name -> annotation.
    private record Scanned(String className, Map<String, AnnotationNode> annotations) {
        Object value(String annotation, String name, Object fallback) {
            List<Object> values = annotations.get(annotation).values;
            for (int i = 0; values != null && i < values.size(); i += 2) if (values.get(i).equals(name)) return values.get(i + 1);
            return fallback;
        }

        // Whether the dists named by an annotation value include the client (none named: both sides).
        boolean onClient(String annotation, String name) {
            List<?> dists = (List<?>) value(annotation, name, List.of());
            return dists.isEmpty() || dists.stream().anyMatch(d -> ((String[]) d)[1].equals(Dist.CLIENT.name()));
        }
    }

    public static List<String> jeiPlugins() {
        return Collections.unmodifiableList(jeiPlugins);
    }

    // Loads every mod found on the class path into the client, as the game does once at start.
    public static void loadMods(Minecraft minecraft, Path gameDir) throws Exception {
        CreativeModeTabs.bootstrap(BuiltInRegistries.CREATIVE_MODE_TAB);
        Items.AIR.asItem();
        Blocks.AIR.asItem();
        List<Scanned> classes = new ArrayList<>();
        // Mods are found only through neoforge.mods.toml files on the system class path; NeoForge
        // also discovers mod jars in the game's mods folder.
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            CommentedConfig config = new TomlParser().parse(new InputStreamReader(toml.openStream()));
            List<CommentedConfig> mods = config.get("mods");
            for (CommentedConfig mod : mods) ModLoader.addModContainer(new Container(mod.get("modId")));
            scan(toml, classes);
        }
        for (boolean clientOnly : new boolean[]{false, true}) {
            for (Scanned scanned : classes) {
                if (scanned.annotations().containsKey(MOD) && scanned.onClient(MOD, "dist") && clientOnly == (scanned.value(MOD, "dist", null) != null)) {
                    construct(scanned, container((String) scanned.value(MOD, "value", "")));
                }
            }
        }
        for (Scanned scanned : classes) {
            if (scanned.annotations().containsKey(SUBSCRIBER) && scanned.onClient(SUBSCRIBER, "value")) {
                String[] bus = (String[]) scanned.value(SUBSCRIBER, "bus", new String[]{null, "GAME"});
                Class<?> subscriber = Class.forName(scanned.className());
                // An empty modid finds no container, and container() throws; NeoForge falls back
                // to the id of the mod whose file holds the subscriber class.
                if (bus[1].equals("MOD")) container((String) scanned.value(SUBSCRIBER, "modid", "")).getEventBus().register(subscriber);
                else NeoForge.EVENT_BUS.register(subscriber);
            }
            if (scanned.annotations().containsKey(JEI_PLUGIN)) jeiPlugins.add(scanned.className());
        }
        // RegisterEvent fires only for the registries in REGISTRY_ORDER; NeoForge fires it for
        // every registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            ModLoader.postEvent(new RegisterEvent(key, NeoForgeRegistries.byName(key.location())));
        }
        // SERVER configs are loaded here from the config folder along with the rest; NeoForge
        // loads them per world when a server starts.
        loadConfigs(gameDir);
        for (ModContainer container : ModLoader.getModContainers()) container.getEventBus().post(new FMLCommonSetupEvent());
        ModLoader.postEvent(new RegisterCapabilitiesEvent());
        ModLoader.postEvent(new RegisterPayloadHandlersEvent());
        RegisterKeyMappingsEvent keys = ModLoader.postEventWithReturn(new RegisterKeyMappingsEvent());
        List<net.minecraft.client.KeyMapping> mappings = new ArrayList<>(List.of(minecraft.options.keyMappings));
        mappings.addAll(keys.getRegisteredMappings());
        minecraft.options.keyMappings = mappings.toArray(net.minecraft.client.KeyMapping[]::new);
        ModLoader.postEventWithReturn(new EntityRenderersEvent.RegisterLayerDefinitions()).getLayerDefinitions().forEach(EntityModelSet::register);
        ModLoader.postEventWithReturn(new RegisterParticleProvidersEvent()).getSpriteSetRegistrations().forEach((type, registration) -> registerParticle(minecraft, type, registration));
        for (ModContainer container : ModLoader.getModContainers()) container.getEventBus().post(new FMLClientSetupEvent());
        minecraft.entityRenderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(minecraft.getEntityModels()));
        // Tab contents are built once here, with the default feature flags and no operator items;
        // the game rebuilds them when a world's flags or the operator setting change.
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, null);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(parameters);
        LOGGER.info("Loaded mods {}", ModLoader.getModContainers().stream().map(ModContainer::getModId).toList());
    }

    // Writes each config file with its defaults when absent, reads it, corrects it into range and writes it back.
    public static void loadConfigs(Path gameDir) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        for (ModContainer container : ModLoader.getModContainers()) {
            for (ModConfig config : container.getConfigs()) {
                try (CommentedFileConfig file = CommentedFileConfig.builder(gameDir.resolve("config").resolve(config.getFileName()))
                        .preserveInsertionOrder().build()) {
                    file.load();
                    config.getSpec().acceptConfig(file);
                    file.save();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends ParticleOptions> void registerParticle(Minecraft minecraft, ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<?> registration) {
        minecraft.particleEngine.register(type, (ParticleEngine.SpriteParticleRegistration<T>) registration);
    }

    private static ModContainer container(String modId) {
        return ModLoader.getModContainers().stream().filter(c -> c.getModId().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No mod " + modId));
    }

    private static void construct(Scanned scanned, ModContainer container) throws Exception {
        Class<?> modClass = Class.forName(scanned.className());
        // Takes whichever public constructor comes first and gives IEventBus parameters the mod
        // bus and every other parameter the container; NeoForge requires exactly one public
        // constructor and also accepts a Dist parameter, which here would get the container and
        // fail.
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = Stream.of(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? container.getEventBus() : container).toArray();
        constructor.newInstance(args);
    }

    // Reads the annotations of every class in the class path root that holds the given mods.toml.
    private static void scan(URL toml, List<Scanned> out) throws Exception {
        URI uri = toml.toURI();
        Path root = uri.getScheme().equals("jar")
                ? FileSystems.newFileSystem(URI.create(uri.toString().substring(0, uri.toString().indexOf("!/"))), Map.of()).getPath("/")
                : Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null) continue;
                Map<String, AnnotationNode> annotations = new java.util.HashMap<>();
                node.visibleAnnotations.forEach(a -> annotations.put(a.desc, a));
                out.add(new Scanned(Type.getObjectType(node.name).getClassName(), annotations));
            }
        }
    }
}
