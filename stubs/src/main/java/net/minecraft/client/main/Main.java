// Stand-in for the game: the program start; boots the client with the mods, opens a single-player world,
// logs in the player and runs the game for a number of ticks.
package net.minecraft.client.main;

import com.mojang.logging.LogUtils;
import java.nio.file.Path;
import java.util.UUID;
import mezz.jei.library.StandInJeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.neoforged.fml.loading.StandInLoader;
import org.slf4j.Logger;

public class Main {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("run");
        int ticks = 100;
        // Only --gameDir and --ticks are read; the game's launcher accepts many more options.
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
            else if (args[i].equals("--ticks")) ticks = Integer.parseInt(args[i + 1]);
        }
        Minecraft minecraft = start(gameDir);
        for (int i = 0; i < ticks; i++) minecraft.tick();
        LOGGER.info("Ran {} ticks as {}: game time {}, player at {}", ticks, minecraft.getUser().getName(),
                minecraft.level.getGameTime(), minecraft.player.blockPosition());
        System.exit(0);
    }

    // Boots the game once per JVM (later calls reuse the loaded mods), then opens a fresh world in gameDir.
    public static synchronized Minecraft start(Path gameDir) throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) {
            minecraft = new Minecraft(gameDir.toFile(), new User("Dev", UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes())));
            StandInLoader.loadMods(minecraft, gameDir);
        } else {
            StandInLoader.loadConfigs(gameDir);
        }
        minecraft.openSingleplayerWorld();
        StandInJeiRuntime.start(StandInLoader.jeiPlugins());
        return minecraft;
    }
}
