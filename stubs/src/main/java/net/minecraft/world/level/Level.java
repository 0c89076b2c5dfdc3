// Stand-in for the game: a dimension: blocks, block entities, entities, time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Level extends AttachmentHolder implements CollisionGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));

    public final boolean isClientSide;
    public final RandomSource random;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final DimensionType dimensionType;
    private final GameRules gameRules;
    private final DamageSources damageSources;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, DimensionType dimensionType,
                    GameRules gameRules, boolean isClientSide, long seed) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.dimensionType = dimensionType;
        this.gameRules = gameRules;
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
        this.damageSources = new DamageSources(registryAccess);
    }

    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }
    public boolean isClientSide() { return isClientSide; }
    public ResourceKey<Level> dimension() { return dimension; }
    public DimensionType dimensionType() { return dimensionType; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public abstract FeatureFlagSet enabledFeatures();

    public abstract RecipeManager getRecipeManager();

    public GameRules getGameRules() { return gameRules; }
    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }

    public boolean isNight() {
        long time = dayTime % 24000L;
        return dimensionType.fixedTime().isEmpty() && time >= 13000L && time < 23000L;
    }

    /**
     * Jumps straight between 0 and 11 with the night window; the game's value rises and falls
     * gradually with the time of day and also grows with rain and thunder.
     */
    public int getSkyDarken() { return isNight() ? 11 : 0; }
    @Override
    public int getHeight() { return dimensionType.height(); }
    @Override
    public int getMinBuildHeight() { return dimensionType.minY(); }

    // Sky light only: none under a block standing above in the same column; no block light and no spreading.
    public int getMaxLocalRawBrightness(BlockPos pos) {
        boolean covered = blocks.entrySet().stream().anyMatch(e -> e.getKey().getX() == pos.getX() && e.getKey().getZ() == pos.getZ()
                && e.getKey().getY() > pos.getY() && !e.getValue().isAir());
        return dimensionType.hasSkyLight() && !covered ? 15 - getSkyDarken() : 0;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    /**
     * flags is ignored and the new state's onPlace is never called; in the game flags choose
     * neighbour and client updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.immutable();
        BlockState old = getBlockState(key);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(key);
        else blocks.put(key, state);
        old.onRemove(this, key, state, false);
        if (state.getBlock() instanceof EntityBlock block && getBlockEntity(key) == null) {
            BlockEntity blockEntity = block.newBlockEntity(key, state);
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
        return true;
    }

    /**
     * dropBlock is ignored, so nothing drops and no break particles or sound play; the game drops
     * the block's loot when it is true.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Always adds, even an entity already present; the game's server level refuses a second entity
     * with the same UUID.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public Entity getEntity(int id) {
        for (Entity entity : entities) if (entity.getId() == id) return entity;
        return null;
    }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(area) && predicate.test(e)).toList();
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSeededSound(player, x, y, z, Holder.direct(sound), source, volume, pitch, random.nextLong());
    }

    public abstract void playSeededSound(Player player, double x, double y, double z, Holder<SoundEvent> sound,
                                         SoundSource source, float volume, float pitch, long seed);

    // Only the client level shows particles.
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { }
}
