/*
 * Turns the mod's movement key presses on the client into server packets: each Pre client tick
 * drains the queued clicks of the dash, jump and wall-jump keys, and each Post tick clears a
 * per-key latch once that key is up, so a held or repeatedly queued key sends at most one packet
 * until it is released. Every packet carries the WASD state as 0/1 flags plus the client config's
 * cost-check switch and power value. A skip packet is sent from the client-side fall event while
 * the skip key is held. The annotated handlers run only after register puts the class on the game
 * event bus.
 */
package net.elvador.dozed.event;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DashAttachment;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.data.JumpAttachment;
import net.elvador.dozed.data.SlideAttachment;
import net.elvador.dozed.data.WallJumpAttachment;
import net.elvador.dozed.event.custom.PostLivingFallEvent;
import net.elvador.dozed.keymap.DozedClientKeyMaps;
import net.elvador.dozed.network.client.packets.CDoDashPacket;
import net.elvador.dozed.network.client.packets.CDoJumpPacket;
import net.elvador.dozed.network.client.packets.CDoSkipPacket;
import net.elvador.dozed.network.client.packets.CDoWallJumpPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class DozedClientGameplayEvents {

    // Ensures we only have 1 call to the server
    public static boolean isDashPressed = false;
    /**
     * Latch for the jump key, set by onDJump on the first click and cleared by resetJumpPressed
     * once the key is up; being static, it is one value for the whole client.
     */
    public static boolean isJumpPressed = false;
    /**
     * Same latch for the wall-jump key, owned by onDWallJump and resetWallJumpPressed.
     */
    public static boolean isWallJumpPressed = false;

    public static void register() {
        NeoForge.EVENT_BUS.register(DozedClientGameplayEvents.class);
    }

    // Resets the Toggle Switch for the Dash
    @SubscribeEvent
    public static void resetDashPressed(ClientTickEvent.Post event) {
        // With no local player, or a spectator, the latch is left untouched, so it stays set until
        // a later tick finds a normal player with the key up.
        Player player = Minecraft.getInstance().player;
        if (player == null || player.isSpectator()) return;
        if (!DozedClientKeyMaps.D_DASH.get().isDown()) {
            isDashPressed = false;
        }
    }

    // Executes the Dash function sending a packet to the server
    @SubscribeEvent
    public static void onDDash(ClientTickEvent.Pre event) {
        // consumeClick yields true once per queued press, so the loop empties the queue each tick;
        // with two presses queued in one tick, the first sends a packet and sets the latch and the
        // second hits the continue below.
        while (DozedClientKeyMaps.D_DASH.get().consumeClick()) {
            if (isDashPressed) continue;
            // The latch is set before the player and toggle checks, so a press they reject still
            // blocks further presses until the key is released.
            isDashPressed = true;

            Player player = Minecraft.getInstance().player;
            if (player == null || player.isSpectator()) continue;

            DashAttachment da = player.getData(DozedAttachments.DASH_ENABLED);
            // Nothing is sent unless the player's DASH_ENABLED attachment is toggled on.
            if (!da.isToggled) continue;

            Options options = Minecraft.getInstance().options;
            // Each held direction key becomes 1, else 0; holding W and A gives the flags (1, 0, 1,
            // 0).
            var wKey = options.keyUp.isDown() ? 1 : 0;
            var sKey = options.keyDown.isDown() ? 1 : 0;
            var aKey = options.keyLeft.isDown() ? 1 : 0;
            var dKey = options.keyRight.isDown() ? 1 : 0;

            boolean checkHealth = DozedConfig.CLIENT.quasarCoreCancelInvalidConsumption.getAsBoolean();
            double clientPower = DozedConfig.CLIENT.dashPower.getAsDouble();

            // Power and the health-check switch come from this client's config and travel with the
            // request.
            PacketDistributor.sendToServer(new CDoDashPacket(wKey, sKey, aKey, dKey, checkHealth, clientPower));
        }
    }

    // Resets the Toggle Switch for the Jump
    @SubscribeEvent
    public static void resetJumpPressed(ClientTickEvent.Post event) {
        Player player = Minecraft.getInstance().player;
        if (player == null || player.isSpectator()) return;
        if (!DozedClientKeyMaps.D_JUMP.get().isDown()) {
            isJumpPressed = false;
        }
    }

    // Executes the Jump function sending a packet to the server
    @SubscribeEvent
    public static void onDJump(ClientTickEvent.Pre event) {
        while (DozedClientKeyMaps.D_JUMP.get().consumeClick()) {
            if (isJumpPressed) continue;
            isJumpPressed = true;

            Player player = Minecraft.getInstance().player;
            // Unlike dash, a jump is only requested in mid-air; on the ground or in water or lava
            // the click is dropped, yet the latch stays set.
            if (player == null || player.isSpectator() || player.onGround() || player.isInLiquid()) continue;

            JumpAttachment ja = player.getData(DozedAttachments.JUMP_ENABLED);
            if (!ja.isToggled) continue;

            Options options = Minecraft.getInstance().options;
            var wKey = options.keyUp.isDown() ? 1 : 0;
            var sKey = options.keyDown.isDown() ? 1 : 0;
            var aKey = options.keyLeft.isDown() ? 1 : 0;
            var dKey = options.keyRight.isDown() ? 1 : 0;

            boolean checkHealth = DozedConfig.CLIENT.quasarCoreCancelInvalidConsumption.getAsBoolean();
            double clientPower = DozedConfig.CLIENT.jumpPower.getAsDouble();

            PacketDistributor.sendToServer(new CDoJumpPacket(wKey, sKey, aKey, dKey, checkHealth, clientPower));
        }
    }

    // Resets the Toggle Switch for the Wall Jump
    @SubscribeEvent
    public static void resetWallJumpPressed(ClientTickEvent.Post event) {
        Player player = Minecraft.getInstance().player;
        if (player == null || player.isSpectator()) return;
        if (!DozedClientKeyMaps.D_WALL_JUMP.get().isDown()) {
            isWallJumpPressed = false;
        }
    }

    // Executes the Wall Jump function sending a packet to the server
    @SubscribeEvent
    public static void onDWallJump(ClientTickEvent.Pre event) {
        while (DozedClientKeyMaps.D_WALL_JUMP.get().consumeClick()) {
            if (isWallJumpPressed) continue;
            isWallJumpPressed = true;

            Player player = Minecraft.getInstance().player;
            // Same mid-air rule as the jump; the code here does not look for a nearby wall.
            if (player == null || player.isSpectator() || player.onGround() || player.isInLiquid()) continue;

            WallJumpAttachment wja = player.getData(DozedAttachments.WALL_JUMP_ENABLED);
            if (!wja.isToggled) continue;

            Options options = Minecraft.getInstance().options;
            var wKey = options.keyUp.isDown() ? 1 : 0;
            var sKey = options.keyDown.isDown() ? 1 : 0;
            var aKey = options.keyLeft.isDown() ? 1 : 0;
            var dKey = options.keyRight.isDown() ? 1 : 0;

            boolean checkHealth = DozedConfig.CLIENT.quasarCoreCancelInvalidConsumption.getAsBoolean();
            double clientPower = DozedConfig.CLIENT.walljumpPower.getAsDouble();

            PacketDistributor.sendToServer(new CDoWallJumpPacket(wKey, sKey, aKey, dKey, checkHealth, clientPower));
        }
    }

    // Executes the Skip upon falling sending a packet to the server
    @SubscribeEvent
    public static void onSkipFall(LivingFallEvent event) {
        // No latch here: one packet goes out for each fall event while the skip key is held.
        if (!(event.getEntity() instanceof Player player)) return;
        // Returns for the server-side firing of the event, so only the client sends the packet.
        if (player.isSpectator() || !player.level().isClientSide) return;

        SlideAttachment sa = player.getData(DozedAttachments.SKIP_ENABLED);
        if (!sa.isToggled || !DozedClientKeyMaps.D_SKIP.get().isDown()) return;

        Options options = Minecraft.getInstance().options;
        var wKey = options.keyUp.isDown() ? 1 : 0;
        var sKey = options.keyDown.isDown() ? 1 : 0;
        var aKey = options.keyLeft.isDown() ? 1 : 0;
        var dKey = options.keyRight.isDown() ? 1 : 0;

        // The fall distance is capped to 0..10 before sending, so a 23.5-block fall is sent as 10
        // and a negative value as 0.
        float distance = Math.clamp(event.getDistance(), 0.0f, 10.0f);

        boolean checkHealth = DozedConfig.CLIENT.quasarCoreCancelInvalidConsumption.getAsBoolean();
        double clientPower = DozedConfig.CLIENT.skipPower.getAsDouble();

        PacketDistributor.sendToServer(new CDoSkipPacket(wKey, sKey, aKey, dKey, distance, checkHealth, clientPower));
    }

    /**
     * Adds the fall distance straight to the player's vertical velocity, so a 3-block fall adds 3
     * upward; entities other than players are ignored.
     */
    public static void onPlayerFallPost(PostLivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        player.push(0, event.getDistance(), 0);
    }
}
