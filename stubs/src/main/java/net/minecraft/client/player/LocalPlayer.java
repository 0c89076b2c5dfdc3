// Stand-in for the game: the player this client controls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends AbstractClientPlayer {
    protected final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
        super(level, name);
        this.minecraft = minecraft;
    }

    // The movement keys: jump from the ground, sprint forward, crouch.
    @Override
    public void aiStep() {
        setSprinting(minecraft.options.keySprint.isDown() && minecraft.options.keyUp.isDown());
        setPose(minecraft.options.keyShift.isDown() ? Pose.CROUCHING : Pose.STANDING);
        if (minecraft.options.keyJump.isDown() && onGround()) jumpFromGround();
        super.aiStep();
    }

    @Override
    public boolean isSpectator() { return mode() == GameType.SPECTATOR; }

    private GameType mode() { return minecraft.gameMode == null ? null : minecraft.gameMode.getPlayerMode(); }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        // The game adds a message that is not for the action bar to the chat instead of throwing.
        if (!actionBar) throw new UnsupportedOperationException("the stand-in shows only the action bar");
        minecraft.gui.setOverlayMessage(message, false);
    }
}
