// Stand-in for the game: a level on the server side.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    // The game builds this from the world's storage and level stem; the stand-in takes the parts it keeps.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType, GameRules gameRules, long seed) {
        super(dimension, server.registryAccess(), dimensionType, gameRules, false, seed);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public FeatureFlagSet enabledFeatures() {
        return server.enabledFeatures();
    }

    @Override
    public RecipeManager getRecipeManager() {
        return server.getRecipeManager();
    }

    @Override
    public void playSeededSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound,
                                SoundSource source, float volume, float pitch, long seed) {
        throw new UnsupportedOperationException("sounds are delivered to clients by the game loop");
    }

    // Returns how many players the particles were sent to.
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        throw new UnsupportedOperationException("particles are delivered to clients by the game loop");
    }
}
