/*
 * Checks the three dozed TOML files written under config in the game directory. A first start
 * writes them with defaults and comments, and a start after editing the text loads the edited
 * values. An out-of-range value is clamped and a value of the wrong type is reset, and the
 * corrected file is written back.
 */
package net.elvador.dozed.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFilesTest {
    @TempDir
    Path gameDir;

    private Path file(String type) {
        return gameDir.resolve("config").resolve("dozed-" + type + ".toml");
    }

    private void replace(String type, String from, String to) throws Exception {
        String text = Files.readString(file(type));
        // Fails with the whole file as message if the text is absent, so a renamed key or changed
        // default cannot turn the edit into a silent no-op.
        assertTrue(text.contains(from), text);
        Files.writeString(file(type), text.replace(from, to));
    }

    @Test
    void theFilesAreWrittenWithDefaultsAndAnEditIsUsedAtTheNextStart() throws Exception {
        Main.start(gameDir);
        assertTrue(Files.readString(file("server")).contains("How long the cooldown is when the player enters combat."));
        assertTrue(Files.readString(file("client")).contains("gui_fade_out = true"));
        assertTrue(Files.readString(file("common")).contains("use_horizontal_only_on_sprint = false"));
        assertEquals(600, DozedConfig.SERVER.combatCooldown.get());

        replace("server", "combat_cooldown = 600", "combat_cooldown = 1200");
        replace("client", "gui_fade_out = true", "gui_fade_out = false");
        Main.start(gameDir);
        assertEquals(1200, DozedConfig.SERVER.combatCooldown.get());
        assertEquals(false, DozedConfig.CLIENT.gui_fade_out.get());
    }

    @Test
    void outOfRangeValuesAreClampedAndWrongTypesReset() throws Exception {
        Main.start(gameDir);
        replace("server", "combat_cooldown = 600", "combat_cooldown = 99999");
        replace("server", "dash_power = 1.0", "dash_power = 0.0");
        replace("server", "keep_core_on_death = true", "keep_core_on_death = \"maybe\"");
        Main.start(gameDir);
        // 99999 is clamped down to 3600, and a dash power of 0.0 up to 0.01; the string "maybe" is
        // reset to the default true.
        assertEquals(3600, DozedConfig.SERVER.combatCooldown.get());
        assertEquals(0.01, DozedConfig.SERVER.dashPower.get());
        assertEquals(true, DozedConfig.SERVER.keepCoreOnDeath.get());
        String written = Files.readString(file("server"));
        // The corrected values are also written back to the file.
        assertTrue(written.contains("combat_cooldown = 3600") && written.contains("keep_core_on_death = true"), written);
    }
}
