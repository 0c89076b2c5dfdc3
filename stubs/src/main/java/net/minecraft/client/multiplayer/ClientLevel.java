// Stand-in for the game: the client's copy of a level; its entities are mirrored from the server.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Minecraft minecraft;
    private final RecipeManager recipeManager;
    private final Level serverLevel;
    /**
     * Kept only by this stub; the game's ClientLevel has no such list.
     */
    private final List<PlayedSound> playedSounds = new ArrayList<>();

    // The game builds this from the login packet; the stand-in takes the server's level it mirrors.
    public ClientLevel(Minecraft minecraft, Level serverLevel, long seed) {
        super(serverLevel.dimension(), serverLevel.registryAccess(), serverLevel.dimensionType(), serverLevel.getGameRules(), true, seed);
        this.minecraft = minecraft;
        this.serverLevel = serverLevel;
        this.recipeManager = serverLevel.getRecipeManager();
    }

    // The blocks the server's level holds, as chunk updates would give them.
    @Override
    public BlockState getBlockState(BlockPos pos) { return serverLevel.getBlockState(pos); }

    public void setGameTime(long time) { gameTime = time; }

    @Override
    public FeatureFlagSet enabledFeatures() { return serverLevel.enabledFeatures(); }

    @Override
    public RecipeManager getRecipeManager() { return recipeManager; }

    @Override
    public boolean addFreshEntity(Entity entity) { return false; }

    public void addEntity(Entity entity) { entities.add(entity); }

    public void removeEntity(int entityId, Entity.RemovalReason reason) {
        for (Entity entity : entities) if (entity.getId() == entityId) entity.remove(reason);
        entities.removeIf(entity -> entity.getId() == entityId);
    }

    public Iterable<Entity> entitiesForRendering() { return List.copyOf(entities); }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed,
                            double zSpeed) {
        // Creates every particle; the game routes this through the level renderer, which may drop
        // it by distance or by the particles setting.
        minecraft.particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    // The client plays the sounds its own player makes; others arrive from the server.
    @Override
    public void playSeededSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound,
                                SoundSource source, float volume, float pitch, long seed) {
        if (player == minecraft.player) playLocalSound(x, y, z, sound.value(), source, volume, pitch, false);
    }

    /**
     * Only records the sound and ignores distanceDelay; the game plays it through its sound
     * manager.
     */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(new PlayedSound(sound, source, x, y, z, volume, pitch));
    }

    public List<PlayedSound> playedSounds() { return playedSounds; }

    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume,
                              float pitch) {
    }
}
