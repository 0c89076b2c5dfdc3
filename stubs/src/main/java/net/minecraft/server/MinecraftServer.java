// Stand-in for the game: the integrated server holding levels and players.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public abstract class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;
    private final FeatureFlagSet enabledFeatures;
    private final PlayerList playerList = new PlayerList(this);
    // Filled by the host when it opens a world.
    protected final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    /**
     * Holds every task until runAllTasks, even one handed over on the server's own thread, where
     * the game runs it at once unless a task is already running.
     */
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    protected MinecraftServer(RegistryAccess registryAccess, RecipeManager recipeManager, FeatureFlagSet enabledFeatures) {
        this.registryAccess = registryAccess;
        this.recipeManager = recipeManager;
        this.enabledFeatures = enabledFeatures;
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public FeatureFlagSet enabledFeatures() { return enabledFeatures; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    // A task handed over while the server is busy runs after the work in hand.
    public void execute(Runnable task) { tasks.add(task); }

    protected void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
