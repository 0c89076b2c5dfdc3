// Stand-in for the game: the client, one per JVM, holding the player, level, options and screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.PayloadChannels;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Options options;
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final ParticleEngine particleEngine;
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    private final User user;
    private final Window window = new Window(854, 480);
    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    public Map<EntityType<?>, EntityRenderer<?>> entityRenderers = Map.of();
    // Vertices drawn by the entity renderers so far (the stand-in does not rasterise).
    public long renderedVertices;
    private final Map<Entity, Entity> mirrored = new HashMap<>();
    private IntegratedServer singleplayerServer;
    private ClientPacketListener connection;
    private GuiGraphics lastFrame;

    public Minecraft(File gameDirectory, User user) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.user = user;
        this.options = new Options(this, gameDirectory);
        this.particleEngine = new ParticleEngine(textureManager);
    }

    public static Minecraft getInstance() { return instance; }

    public User getUser() { return user; }

    public Window getWindow() { return window; }

    public TextureManager getTextureManager() { return textureManager; }

    public EntityModelSet getEntityModels() { return entityModels; }

    /**
     * Unlike the game, the old screen gets no removed call, and a null screen stays null rather
     * than being replaced by the title or death screen.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }


    public GuiGraphics lastFrame() { return lastFrame; }

    // Opens a new single-player world: its server with the world's registries and recipes, then joins it.
    public void openSingleplayerWorld() throws IOException {
        List<Registry<?>> registries = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(registries::add);
        // The world's enchantments come from its datapacks; these few vanilla ones stand for them.
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        for (String name : List.of("sharpness", "unbreaking", "mending")) {
            Registry.register(enchantments, ResourceLocation.withDefaultNamespace(name), new Enchantment(Component.translatable("enchantment.minecraft." + name)));
        }
        registries.add(enchantments);
        RegistryAccess registryAccess = new RegistryAccess.ImmutableRegistryAccess(registries);
        RecipeManager recipeManager = new RecipeManager(registryAccess);
        recipeManager.loadFromClassPath(Minecraft.class.getClassLoader());
        singleplayerServer = new IntegratedServer(registryAccess, recipeManager, 0L);
        joinSingleplayerWorld();
    }

    // Logs the user in to the open single-player world, as choosing it in the world list does.
    public void joinSingleplayerWorld() {
        PayloadChannels.disconnect();
        KeyMapping.releaseAll();
        screen = null;
        level = null;
        gameMode = new MultiPlayerGameMode(this);
        connection = new ClientPacketListener(this);
        ServerPlayer serverPlayer = singleplayerServer.login(user.getName(), connection);
        spawnLocalPlayer(serverPlayer.level().dimension(), serverPlayer.getId(), serverPlayer.position());
    }

    // Leaves the world; the server keeps it, and the player's data, for the next join.
    public void disconnect() {
        singleplayerServer.getPlayerList().remove(singleplayerServer.getPlayerList().getPlayers().get(0));
        PayloadChannels.disconnect();
        player = null;
        level = null;
    }

    // The client's player made anew, in a new level when the dimension changed.
    public void spawnLocalPlayer(ResourceKey<Level> dimension, int playerId, Vec3 position) {
        if (level == null || level.dimension() != dimension) {
            level = new ClientLevel(this, singleplayerServer.getLevel(dimension), 0L);
            particleEngine.setLevel(level);
            mirrored.clear();
        } else {
            level.removeEntity(playerId, Entity.RemovalReason.DISCARDED);
        }
        player = new LocalPlayer(this, level, user.getName());
        player.setId(playerId);
        player.setPos(position.x, position.y, position.z);
        level.addEntity(player);
    }

    // One game tick: the client's tick, its movement sent to the server, the server's tick, the server's
    // entities mirrored to the client, then one rendered frame.
    public void tick() {
        PayloadChannels.deliverToClient(() -> player);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        player.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        Vec3 position = player.position();
        boolean onGround = player.onGround(), sprinting = player.isSprinting(), crouching = player.isCrouching();
        PayloadChannels.queueToServer(serverPlayer -> {
            double movementY = position.y - serverPlayer.getY();
            serverPlayer.setPos(position.x, position.y, position.z);
            serverPlayer.setOnGroundWithMovement(onGround, new Vec3(0.0, movementY, 0.0));
            serverPlayer.doCheckFallDamage(0.0, movementY, 0.0, onGround);
            serverPlayer.setSprinting(sprinting);
            serverPlayer.setPose(crouching ? Pose.CROUCHING : Pose.STANDING);
        });
        singleplayerServer.tickServer();
        ServerLevel serverLevel = singleplayerServer.getLevel(level.dimension());
        level.setGameTime(serverLevel.getGameTime());
        level.setDayTime(serverLevel.getDayTime());
        mirrorEntities(serverLevel);
        render();
    }

    private void mirrorEntities(ServerLevel serverLevel) {
        List<Entity> alive = serverLevel.getAllEntities();
        mirrored.entrySet().removeIf(entry -> {
            if (alive.contains(entry.getKey())) return false;
            level.removeEntity(entry.getValue().getId(), Entity.RemovalReason.DISCARDED);
            return true;
        });
        for (Entity entity : alive) {
            // Players are never copied to the client level here, so other players on the server do
            // not appear on the client as they would in the game.
            if (entity instanceof Player) continue;
            Entity copy = mirrored.computeIfAbsent(entity, e -> {
                Entity created = e.getType().create(level);
                created.setId(e.getId());
                level.addEntity(created);
                return created;
            });
            if (entity instanceof ItemEntity item) ((ItemEntity) copy).setItem(item.getItem().copy());
            copy.setPos(entity.getX(), entity.getY(), entity.getZ());
            copy.setDeltaMovement(entity.getDeltaMovement());
            copy.tickCount = entity.tickCount;
        }
    }

    // Draws the entities through their renderers, the HUD through RenderGuiEvent and the open screen, then ticks the particles.
    @SuppressWarnings("unchecked")
    private void render() {
        MultiBufferSource buffers = renderType -> new VertexConsumer() {
            @Override
            public VertexConsumer addVertex(float x, float y, float z) {
                renderedVertices++;
                return this;
            }

            @Override
            public VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }
        };
        for (Entity entity : level.entitiesForRendering()) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) entityRenderers.get(entity.getType());
            // Each renderer here gets a fresh pose stack, a partial tick of 0 and full-bright
            // light, with no camera offset and no culling of unseen entities.
            if (renderer != null) renderer.render(entity, entity.getYRot(), 0.0F, new PoseStack(), buffers, LightTexture.FULL_BRIGHT);
        }
        lastFrame = new GuiGraphics(this);
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(lastFrame));
        // The screen always gets mouse 0,0 and partial tick 0 here, so hover effects never follow
        // a real cursor.
        if (screen != null) screen.render(lastFrame, 0, 0, 0.0F);
        particleEngine.tick();
    }
}
