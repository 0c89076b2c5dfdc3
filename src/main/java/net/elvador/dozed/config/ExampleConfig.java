/*
 * Builds a separate spec with one boolean, nighttime_star_fall_without_nether_star, defaulting to
 * false, under a general section; the static block pairs the sole instance with its spec when the
 * class loads.
 */
package net.elvador.dozed.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ExampleConfig
{
    public static final ExampleConfig CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    static
    {
        final Pair<ExampleConfig, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(ExampleConfig::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    public final ModConfigSpec.BooleanValue starfallNightTime;

    /**
     * Private, so the only instance is the one configure creates in the static block.
     */
    private ExampleConfig(ModConfigSpec.Builder builder)
    {
        builder.comment("General configuration settings")
                .push("general");

        this.starfallNightTime = builder.define("nighttime_star_fall_without_nether_star", false);
    }
}
