/*
 * Entry point of the mod: NeoForge builds it once with the mod event bus. The constructor attaches
 * every deferred register to that bus and adds listeners for common setup, network payloads,
 * player capabilities and creative tabs. It also registers three config specs and puts the
 * instance on the game bus so the server-start handler runs. Players get an SMItemHandler through
 * the capability registered here, and getSMItemHandler reads it in a null-tolerant way. The nested
 * client-only class binds entity renderers and registers item properties and client gameplay
 * events during client setup.
 */
package net.elvador.dozed;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.elvador.dozed.block.DozedBlockEntityTypes;
import net.elvador.dozed.block.DozedBlocks;
import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.data.DozedCapabilities;
import net.elvador.dozed.data.SMItemHandler;
import net.elvador.dozed.effects.DozedMobEffects;
import net.elvador.dozed.entity.DozedEntityTypes;
import net.elvador.dozed.entity.client.renderer.CrystalAlloyRenderer;
import net.elvador.dozed.entity.client.renderer.EnderLightRenderer;
import net.elvador.dozed.entity.client.renderer.FallingStarRenderer;
import net.elvador.dozed.entity.client.renderer.LightAwryRenderer;
import net.elvador.dozed.event.DozedClientGameplayEvents;
import net.elvador.dozed.item.DozedItemProperties;
import net.elvador.dozed.item.DozedItems;
import net.elvador.dozed.loot_table.DozedLootTableConditions;
import net.elvador.dozed.network.DozedNetworkHandler;
import net.elvador.dozed.particle.DozedParticles;
import net.elvador.dozed.recipe.DozedRecipeSerializers;
import net.elvador.dozed.recipe.DozedRecipeTypes;
import net.elvador.dozed.util.DozedCreativeModeTabs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;

@Mod("dozed")
public class Dozed {

    /**
     * Namespace for every registry entry and for the EventBusSubscriber below; it has to equal the
     * literal in the Mod annotation.
     */
    public static final String MODID = "dozed";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once while the mod loads, before any registry event fires, which is why every
     * DeferredRegister is attached to modEventBus here rather than in a setup listener.
     */
    public Dozed(IEventBus modEventBus, ModContainer modContainer) {
        DozedAttachments.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloadHandler);
        modEventBus.addListener(this::registerCaps);
        // Registers this instance on the game bus, not the mod bus; that is how the non-static
        // onServerStarting handler gets called.
        NeoForge.EVENT_BUS.register(this);
        // Each call hands a DeferredRegister to the mod bus; the entries themselves are created
        // only when the matching registry event fires later.
        DozedCreativeModeTabs.register(modEventBus);
        DozedItems.register(modEventBus);
        DozedBlocks.register(modEventBus);
        DozedBlockEntityTypes.register(modEventBus);
        DozedEntityTypes.register(modEventBus);
        DozedRecipeTypes.register(modEventBus);
        DozedRecipeSerializers.register(modEventBus);
        DozedMobEffects.register(modEventBus);
        DozedParticles.register(modEventBus);
        DozedLootTableConditions.register(modEventBus);


        modEventBus.addListener(this::addCreative);
        // One spec per config type, so client, common and server settings load separately.
        modContainer.registerConfig(ModConfig.Type.CLIENT, DozedConfig.CLIENT_SPEC);
        modContainer.registerConfig(ModConfig.Type.COMMON, DozedConfig.COMMON_SPEC);
        modContainer.registerConfig(ModConfig.Type.SERVER, DozedConfig.SERVER_SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    // Add the mod's items and blocks to the vanilla creative tabs
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Each vanilla tab fires its own event, so the key check decides which tab receives which
        // item.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS)
            event.accept(DozedItems.CRYSTAL_ALLOY);
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(DozedItems.ENDER_LIGHT);
            event.accept(DozedItems.STAR_CORE);
            event.accept(DozedItems.QUASAR_CORE);
        }
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(DozedBlocks.ALTAR_BLOCK);
        }
    }

    private void registerPayloadHandler(RegisterPayloadHandlersEvent evt) {
        // Payloads registered by DozedNetworkHandler are tied to the version string "1.0" given to
        // this registrar.
        DozedNetworkHandler.register(evt.registrar("1.0"));
    }

    private void registerCaps(final RegisterCapabilitiesEvent event) {
        // Only player entities get a provider for STAR_MOTION_CAPABILITY; the lambda wraps the
        // queried player in an SMItemHandler and ignores the context argument.
        event.registerEntity(DozedCapabilities.STAR_MOTION_CAPABILITY, EntityType.PLAYER, (player, ctx) -> new SMItemHandler(player));
    }

    /**
     * Logs an error and then the current thread's stack, one frame per line, so the log shows
     * which caller reached the missing implementation.
     */
    static void apiError(){
        LOGGER.error("Missing API implementation!");
        for(StackTraceElement stackTraceElement:Thread.currentThread().getStackTrace()){
            LOGGER.error(stackTraceElement.toString());
        }
    }

    /**
     * A null player yields an empty Optional; the capability lookup itself may return null, so
     * ofNullable keeps that case empty instead of throwing.
     */
    public static Optional<SMItemHandler> getSMItemHandler(Player player){
        if (player != null)
            return Optional.ofNullable(player.getCapability(DozedCapabilities.STAR_MOTION_CAPABILITY));
        else
            return Optional.empty();
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * The enclosing class is subscribed only on the physical client, which is what lets this
         * method call Minecraft.getInstance and register renderers.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Some client setup code
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
            // Calling get on the deferred holders works because registries are filled before
            // client setup; each entity type is bound to the renderer factory that draws it.
            EntityRenderers.register(DozedEntityTypes.FALLING_CRYSTAL_ALLOY_ENTITY.get(), CrystalAlloyRenderer::new);
            EntityRenderers.register(DozedEntityTypes.ENDER_LIGHT_ENTITY.get(), EnderLightRenderer::new);
            EntityRenderers.register(DozedEntityTypes.FALLING_STAR_PROJECTILE_ENTITY.get(), FallingStarRenderer::new);
            EntityRenderers.register(DozedEntityTypes.LIGHT_AWRY_PROJECTILE_ENTITY.get(), LightAwryRenderer::new);
            DozedItemProperties.addCustomItemProperties();
            DozedClientGameplayEvents.register();
        }
    }
}
