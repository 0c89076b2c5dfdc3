// Stand-in for NeoForge: what the config loader needs from a config spec.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    boolean isEmpty();

    // Fills in missing values and comments, clamps ranges, resets wrong types; true if it changed anything.
    boolean correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
