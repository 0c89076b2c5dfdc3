/*
 * Declares the mod's settings in three NeoForge config specs, for client, common and server, each
 * paired with an object whose fields hold typed value handles. The static block runs once when the
 * class loads. For each side, configure calls the nested constructor with a fresh builder and
 * returns both that instance and the finished spec, so the public value fields and the matching
 * *_SPEC field describe the same entries. Each nested constructor opens a named section with push
 * and closes it with pop, so keys sit under client, common or server. The ranges passed to
 * defineInRange bound what the loader accepts for each key.
 */
package net.elvador.dozed.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class DozedConfig {
    public static final CLIENT CLIENT;
    public static final COMMON COMMON;
    public static final SERVER SERVER;

    public static final ModConfigSpec CLIENT_SPEC;
    public static final ModConfigSpec COMMON_SPEC;
    public static final ModConfigSpec SERVER_SPEC;

    static {
        // Each side gets its own builder, so entries never leak between specs and the order of
        // these three blocks does not matter.
        final Pair<CLIENT, ModConfigSpec> clientSpecPair =
                new ModConfigSpec.Builder().configure(CLIENT::new);
        CLIENT = clientSpecPair.getLeft();
        CLIENT_SPEC = clientSpecPair.getRight();
        final Pair<COMMON, ModConfigSpec> commonSpecPair =
                new ModConfigSpec.Builder().configure(COMMON::new);
        COMMON = commonSpecPair.getLeft();
        COMMON_SPEC = commonSpecPair.getRight();
        final Pair<SERVER, ModConfigSpec> serverSpecPair =
                new ModConfigSpec.Builder().configure(SERVER::new);
        SERVER = serverSpecPair.getLeft();
        SERVER_SPEC = serverSpecPair.getRight();
    }

    /**
     * Client-side settings: a Quasar Core consumption check, ability power fractions, per-ability
     * GUI offsets and a fade toggle.
     */
    public static class CLIENT {
        public final ModConfigSpec.BooleanValue quasarCoreCancelInvalidConsumption;
        public final ModConfigSpec.DoubleValue jumpPower;
        public final ModConfigSpec.DoubleValue walljumpPower;
        public final ModConfigSpec.DoubleValue dashPower;
        public final ModConfigSpec.DoubleValue skipPower;

        public final ModConfigSpec.IntValue jumpOffsetX;
        public final ModConfigSpec.IntValue jumpOffsetY;
        public final ModConfigSpec.IntValue walljumpOffsetX;
        public final ModConfigSpec.IntValue walljumpOffsetY;
        public final ModConfigSpec.IntValue dashOffsetX;
        public final ModConfigSpec.IntValue dashOffsetY;
        public final ModConfigSpec.IntValue skipOffsetX;
        public final ModConfigSpec.IntValue skipOffsetY;

        public final ModConfigSpec.BooleanValue gui_fade_out;

        CLIENT(ModConfigSpec.Builder builder) {
            builder.comment("Client Configuration Settings")
                    .push("client");

            // define(key, default) creates a boolean entry; a builder's comment call attaches to
            // the next entry defined, which is why each comment comes before its define.
            quasarCoreCancelInvalidConsumption = builder
                    .comment("Whether the Quasar Core does not perform the ability when the Health Consumption is invalid.\n Default: true")
                    .define("quasar_cancel_invalid_consumption", true);

            // The range is 0.1 to 1.0 and the default is 1.0, so the default is already the
            // highest value allowed; the same holds for the three power entries below.
            jumpPower = builder
                    .comment("\n\nAdjust the percentage of power of the Jump ability.")
                    .defineInRange("jump_power", 1.0, 0.1, 1.0);
            walljumpPower = builder
                    .comment("\n\nAdjust the percentage of power of the Wall Jump ability.")
                    .defineInRange("wall_jump_power", 1.0, 0.1, 1.0);
            dashPower = builder
                    .comment("\n\nAdjust the percentage of power of the Dash ability.")
                    .defineInRange("dash_power", 1.0, 0.1, 1.0);
            skipPower = builder
                    .comment("\n\nAdjust the percentage of power of the Skip ability.")
                    .defineInRange("skip_power", 1.0, 0.1, 1.0);

            // Offsets are integers from -512 to 512 with default 0. Each Y entry has no comment of
            // its own and is defined right after its X entry, so it appears under the same note.
            jumpOffsetX = builder
                    .comment("\n\nChange the Offset for the Jump GUI.")
                    .defineInRange("jump_x_offset", 0, -512, 512);
            jumpOffsetY = builder.defineInRange("jump_y_offset", 0, -512, 512);

            walljumpOffsetX = builder
                    .comment("\nChange the Offset for the Wall Jump GUI.")
                    .defineInRange("wall_jump_x_offset", 0, -512, 512);
            walljumpOffsetY = builder.defineInRange("wall_jump_y_offset", 0, -512, 512);

            dashOffsetX = builder
                    .comment("\nChange the Offset for the Dash GUI.")
                    .defineInRange("dash_x_offset", 0, -512, 512);
            dashOffsetY = builder.defineInRange("dash_y_offset", 0, -512, 512);

            skipOffsetX = builder
                    .comment("\nChange the Offset for the Skip GUI.")
                    .defineInRange("skip_x_offset", 0, -512, 512);
            skipOffsetY = builder.defineInRange("skip_y_offset", 0, -512, 512);

            gui_fade_out = builder.comment("\nWhether if the gui fades out when at maxed stacks.")
                    .define("gui_fade_out", true);

            builder.pop();
        }
    }

    /**
     * Settings read on both sides; the single entry defaults to false.
     */
    public static class COMMON {
        public final ModConfigSpec.BooleanValue useHorizontalOnlyOnSprint;

        COMMON(ModConfigSpec.Builder builder) {
            builder.comment("Common Configuration Settings")
                    .push("common");

            useHorizontalOnlyOnSprint = builder
                    .comment("Whether Horizontal abilities can only be used while the player is sprinting.\n Default: false")
                    .define("use_horizontal_only_on_sprint", false);

            builder.pop();
        }

    }

    /**
     * Server-side gameplay settings: death and drop rules, Crystal Alloy falling, Quasar Core
     * consumption, combat cooldown, plus power, regen time and invincibility time for each
     * ability.
     */
    public static class SERVER {
        public final ModConfigSpec.BooleanValue keepCoreOnDeath;
        public final ModConfigSpec.BooleanValue abilityRegenOnHitGround;
        public final ModConfigSpec.BooleanValue witherDropsStarCore;
        public final ModConfigSpec.BooleanValue heldItemRequired;

        public final ModConfigSpec.ConfigValue<String> heldItemString;

        public final ModConfigSpec.IntValue crystalAlloyFallFrequency;
        public final ModConfigSpec.IntValue quasarCoreConsumeAmount;
        public final ModConfigSpec.IntValue combatCooldown;

        public final ModConfigSpec.DoubleValue jumpPower;
        public final ModConfigSpec.DoubleValue walljumpPower;
        public final ModConfigSpec.DoubleValue dashPower;
        public final ModConfigSpec.DoubleValue skipPower;

        public final ModConfigSpec.IntValue jumpTickRegen;
        public final ModConfigSpec.IntValue walljumpTickRegen;
        public final ModConfigSpec.IntValue dashTickRegen;
        public final ModConfigSpec.IntValue skipTickRegen;

        public final ModConfigSpec.IntValue jumpITicks;
        public final ModConfigSpec.IntValue walljumpITicks;
        public final ModConfigSpec.IntValue dashITicks;
        public final ModConfigSpec.IntValue skipITicks;

        SERVER(ModConfigSpec.Builder builder) {
            builder.comment("Server Configuration Settings")
                    .push("server");

            keepCoreOnDeath = builder
                    .comment("Whether the Core Item in the Star Motion Slot is kept on death, regardless of the keepInventory gamerule.\n Default: true")
                    .define("keep_core_on_death", true);
            abilityRegenOnHitGround = builder
                    .comment("\nWhether if the player will regen their abilities once they hit the ground, or always.\n Default: false")
                    .define("ability_regen_on_hit_ground", false);
            witherDropsStarCore = builder
                    .comment("\nWhether the Wither drops a Star Core on death.\n Default: false")
                    .define("wither_drops_star_core", false);
            heldItemRequired = builder
                    .comment("\nWhether if it is required to hold an item for Crystal Alloy to fall.\n Default: true")
                    .define("held_item_required", true);
            // The held item is stored as a plain string entry, so the loader checks only that it
            // is a string, not that it names a real item.
            heldItemString = builder
                    .comment("\nChange the held item for Crystal Alloy to fall.\n Default: minecraft:nether_star")
                    .define("held_item", "minecraft:nether_star");
            // Accepts 1 to 1200 with default 250. The config comment says lower values mean more
            // frequent falls, and the minimum of 1 keeps the value above zero.
            crystalAlloyFallFrequency = builder
                    .comment("\nChange the Frequency on Crystal Alloy falling from the night sky. The Lower the number, the Higher the frequency.")
                    .defineInRange("falling_crystal_frequency", 250, 1, 1200);
            // The minimum of 1 keeps this denominator nonzero; the default is 10 and the maximum
            // 100.
            quasarCoreConsumeAmount = builder
                    .comment("\nChange the denominator of how much Max Health the Quasar Core will consume. The Higher the number, the lower the amount")
                    .defineInRange("quasar_core_consume_amount", 10, 1, 100);
            // The default of 600 ticks is 30 seconds and the maximum of 3600 is 3 minutes; 0 is
            // allowed.
            combatCooldown = builder
                    .comment("\n How long the cooldown is when the player enters combat. 20 ticks = 1 second.")
                    .defineInRange("combat_cooldown", 600, 0, 3600);

            // Server power ranges from 0.01 to 3.0, wider than the client's 0.1 to 1.0, so it can
            // go up to three times the default 1.0. These keys share names with the client power
            // keys but sit in a different section and spec.
            jumpPower = builder
                    .comment("\n\nAmount of scaled power for the Jump ability.")
                    .defineInRange("jump_power", 1.0, 0.01, 3.0);
            walljumpPower = builder
                    .comment("\nAmount of scaled power for the Wall Jump ability.")
                    .defineInRange("wall_jump_power", 1.0, 0.01, 3.0);
            dashPower = builder
                    .comment("\nAmount of scaled power for the Dash ability.")
                    .defineInRange("dash_power", 1.0, 0.01, 3.0);
            skipPower = builder
                    .comment("\nAmount of scaled power for the Skip ability.")
                    .defineInRange("skip_power", 1.0, 0.01, 3.0);

            // The default regen times are 100 ticks (5 seconds) for Jump, 80 (4 seconds) for Wall
            // Jump and Dash, and 70 (3.5 seconds) for Skip; the minimum of 1 tick keeps each above
            // zero.
            jumpTickRegen = builder
                    .comment("\n\nAmount of Ticks it takes to gain a stack of Jump. 20 ticks = 1 second.")
                    .defineInRange("jump_tick_regen", 100, 1, 1200);
            walljumpTickRegen = builder
                    .comment("\nAmount of Ticks it takes to gain a stack of Wall Jump. 20 ticks = 1 second.")
                    .defineInRange("wall_jump_tick_regen", 80, 1, 1200);
            dashTickRegen = builder
                    .comment("\nAmount of Ticks it takes to gain a stack of Dash. 20 ticks = 1 second.")
                    .defineInRange("dash_tick_regen", 80, 1, 1200);
            skipTickRegen = builder
                    .comment("\nAmount of Ticks it takes to gain a stack of Skip. 20 ticks = 1 second.")
                    .defineInRange("skip_tick_regen", 70, 1, 1200);

            // Invincibility ticks may be 0. The defaults are 5 ticks (a quarter second) for Jump
            // and Wall Jump, and 3 for Dash and Skip.
            jumpITicks = builder
                    .comment("\n\nAmount of Invincibility Ticks when using Jump. 20 ticks = 1 second.")
                    .defineInRange("jump_i_ticks", 5, 0, 1200);
            walljumpITicks = builder
                    .comment("\nAmount of Invincibility Ticks when using Wall Jump. 20 ticks = 1 second.")
                    .defineInRange("wall_jump_i_ticks", 5, 0, 1200);
            // The keys here are dash_tick_i_ticks and skip_tick_i_ticks, unlike the jump keys.
            // Config files match entries by these exact strings, so renaming one sends its stored
            // value back to the default.
            dashITicks = builder
                    .comment("\nAmount of Invincibility Ticks when using Dash. 20 ticks = 1 second.")
                    .defineInRange("dash_tick_i_ticks", 3, 0, 1200);
            skipITicks = builder
                    .comment("\nAmount of Invincibility Ticks when using Skip. 20 ticks = 1 second.")
                    .defineInRange("skip_tick_i_ticks", 3, 0, 1200);

            // Closes the server section opened at the top of this constructor.
            builder.pop();
        }
    }
}
