// Stand-in for NeoForge: what the config loader needs from a config spec.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    boolean isEmpty();

    // Fills in missing values and comments, clamps out-of-range numbers, resets wrong types; true if a value changed.
    boolean correct(CommentedConfig config);

    // Makes the spec's values read from this (corrected) config.
    void acceptConfig(CommentedConfig config);
}
