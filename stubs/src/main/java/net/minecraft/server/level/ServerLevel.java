// Stand-in for the game: a level on the server side.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType, GameRules gameRules, long seed) {
        super(dimension, server.registryAccess(), dimensionType, gameRules, false, seed);
        this.server = server;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // Advances even when the doDaylightCycle rule is off, which stops it in the game.
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                // A cancelled Pre event still lets the entity tick here; the game skips it.
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
                entity.tick();
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
            if (entity.isRemoved()) entities.remove(entity);
        }
    }

    public void addNewPlayer(ServerPlayer player) { entities.add(player); }

    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) { entities.remove(player); }

    public List<Entity> getAllEntities() { return List.copyOf(entities); }


    @Override
    public FeatureFlagSet enabledFeatures() { return server.enabledFeatures(); }

    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    @Override
    public void playSeededSound(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) {
        // Reaches every other player in the level, at any distance, unlike the game.
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer target && target != player) {
                target.connection.send(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch, seed));
            }
        }
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        int sent = 0;
        // Any distance counts here; the game skips players beyond 32 blocks.
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player) {
                player.connection.send(new ClientboundLevelParticlesPacket(type, x, y, z, (float) xDist, (float) yDist, (float) zDist, (float) speed, count));
                sent++;
            }
        }
        return sent;
    }
}
