/*
 * Declares the attachment types the mod hangs on entities. The serializable ones build their
 * values from SMAttachment and the four ability attachment classes. The rest start from a fixed
 * default of 0, 0L, 0.0 or false. Each registration returns a supplier that resolves only after
 * register has put ATTACHMENT_TYPES on the mod event bus and the registry has filled.
 */
package net.elvador.dozed.data;

import java.util.function.Supplier;

import net.elvador.dozed.Dozed;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Data attached to players and item entities. The core slot and the four toggles are saved with
 * the player; the counters live only while the entity does.
 */
public class DozedAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, Dozed.MODID);

    /**
     * The core held in the player's core slot, built from SMAttachment.
     */
    public static final Supplier<AttachmentType<SMAttachment>> SM_SLOT = ATTACHMENT_TYPES.register("sm_slot",
            () -> AttachmentType.serializable(SMAttachment::new).build());

    public static final Supplier<AttachmentType<DashAttachment>> DASH_ENABLED = ATTACHMENT_TYPES.register("dash_enabled",
            () -> AttachmentType.serializable(DashAttachment::new).build());
    public static final Supplier<AttachmentType<JumpAttachment>> JUMP_ENABLED = ATTACHMENT_TYPES.register("jump_enabled",
            () -> AttachmentType.serializable(JumpAttachment::new).build());
    public static final Supplier<AttachmentType<WallJumpAttachment>> WALL_JUMP_ENABLED = ATTACHMENT_TYPES.register("wall_jump_enabled",
            () -> AttachmentType.serializable(WallJumpAttachment::new).build());
    /**
     * Holds a SlideAttachment under the id skip_enabled. Saved data refers to that id, so changing
     * it loses what players have stored.
     */
    public static final Supplier<AttachmentType<SlideAttachment>> SKIP_ENABLED = ATTACHMENT_TYPES.register("skip_enabled",
            () -> AttachmentType.serializable(SlideAttachment::new).build());

    /**
     * Charges left for each ability, each 0 until code sets it.
     */
    public static final Supplier<AttachmentType<Integer>> DASH_LEFT = integer("dash_left");
    public static final Supplier<AttachmentType<Integer>> JUMP_LEFT = integer("jump_left");
    public static final Supplier<AttachmentType<Integer>> WALL_JUMP_LEFT = integer("wall_jump_left");
    public static final Supplier<AttachmentType<Integer>> SKIP_LEFT = integer("skip_left");
    /**
     * Regen counters for each ability, also starting at 0.
     */
    public static final Supplier<AttachmentType<Integer>> DASH_REGEN = integer("dash_regen");
    public static final Supplier<AttachmentType<Integer>> JUMP_REGEN = integer("jump_regen");
    public static final Supplier<AttachmentType<Integer>> WALL_JUMP_REGEN = integer("wall_jump_regen");
    public static final Supplier<AttachmentType<Integer>> SKIP_REGEN = integer("skip_regen");
    public static final Supplier<AttachmentType<Integer>> HORIZONTAL_MAX = integer("horizontal_max");
    public static final Supplier<AttachmentType<Integer>> VERTICAL_MAX = integer("vertical_max");
    public static final Supplier<AttachmentType<Integer>> INVINCIBILITY_TICKS = integer("invincibility_ticks");
    public static final Supplier<AttachmentType<Integer>> DOZED_VOIDED_LIGHT_VALUE = integer("dozed_voided_light_value");

    /**
     * A game tick stored as a long, the same long the combat cooldown packet carries. The default
     * of 0 is at or before any current game time.
     */
    public static final Supplier<AttachmentType<Long>> COMBAT_COOLDOWN_UNTIL = ATTACHMENT_TYPES.register("combat_cooldown_until",
            () -> AttachmentType.builder(() -> 0L).build());

    /**
     * Flags per entity, all false until set.
     */
    public static final Supplier<AttachmentType<Boolean>> SKIP_FALL_HAPPEN = bool("skip_fall_happen");
    public static final Supplier<AttachmentType<Boolean>> SKIP_FALL_PACKET_SENT = bool("skip_fall_packet_sent");
    public static final Supplier<AttachmentType<Boolean>> SLAM_HAPPEN = bool("slam_happen");
    public static final Supplier<AttachmentType<Boolean>> DID_HIT_GROUND = bool("did_hit_ground");
    public static final Supplier<AttachmentType<Boolean>> WALL_JUMP_QUASAR_PRESSED = bool("wall_jump_quasar_pressed");

    /**
     * Double-valued, starting at 0.0.
     */
    public static final Supplier<AttachmentType<Double>> JUMP_STORAGE = ATTACHMENT_TYPES.register("jump_storage",
            () -> AttachmentType.builder(() -> 0.0).build());

    /**
     * Registers the id with a default of 0 that each entity reads until the value is first set.
     * Reusing an id would make the deferred register reject the duplicate.
     */
    private static Supplier<AttachmentType<Integer>> integer(String name) {
        return ATTACHMENT_TYPES.register(name, () -> AttachmentType.builder(() -> 0).build());
    }

    /**
     * Same pattern as integer, with false as the default.
     */
    private static Supplier<AttachmentType<Boolean>> bool(String name) {
        return ATTACHMENT_TYPES.register(name, () -> AttachmentType.builder(() -> false).build());
    }

    /**
     * Must run during mod construction, before the registry events, for any supplier in this class
     * to resolve.
     */
    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
