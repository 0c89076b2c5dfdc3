/*
 * Client-only setup on the mod event bus: adds the four movement key mappings, binds each of the
 * mod's four particle types to a sprite-set provider, and supplies the crystal alloy model's layer
 * definition so its renderer can bake it.
 */
package net.elvador.dozed.event;

import net.elvador.dozed.entity.client.DozedModelLayers;
import net.elvador.dozed.entity.client.model.CrystalAlloyModel;
import net.elvador.dozed.keymap.DozedClientKeyMaps;
import net.elvador.dozed.particle.DozedParticles;
import net.elvador.dozed.particle.custom.AmethystGlowParticle;
import net.elvador.dozed.particle.custom.VoidedLightParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * The subscriber is only registered on the physical client, so these client-only events never
 * reach a dedicated server.
 */
@EventBusSubscriber(modid = "dozed", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DozedClientEvents {

    @SubscribeEvent
    public static void registerBindings(RegisterKeyMappingsEvent event) {
        // A mapping left out here is unknown to the game, so its isDown and consumeClick would
        // never report presses.
        event.register(DozedClientKeyMaps.D_DASH.get());
        event.register(DozedClientKeyMaps.D_SKIP.get());
        event.register(DozedClientKeyMaps.D_JUMP.get());
        event.register(DozedClientKeyMaps.D_WALL_JUMP.get());
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Both amethyst glow types share one provider and both voided light types share another,
        // so each pair differs only by its registered type.
        event.registerSpriteSet(DozedParticles.AMETHYST_LANTERN_GLOW.get(), AmethystGlowParticle.GlowSquidProvider::new);
        event.registerSpriteSet(DozedParticles.AMETHYST_LANTERN_GLOW_STATIC.get(), AmethystGlowParticle.GlowSquidProvider::new);
        event.registerSpriteSet(DozedParticles.VOIDED_LIGHT.get(), VoidedLightParticle.VoidCoreProvider::new);
        event.registerSpriteSet(DozedParticles.VOIDED_LIGHT_TWO.get(), VoidedLightParticle.VoidCoreProvider::new);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        // Must be present for the CRYSTAL_ALLOY_LAYER bake in CrystalAlloyRenderer to succeed.
        event.registerLayerDefinition(DozedModelLayers.CRYSTAL_ALLOY_LAYER, CrystalAlloyModel::createBodyLayer);
    }
}
