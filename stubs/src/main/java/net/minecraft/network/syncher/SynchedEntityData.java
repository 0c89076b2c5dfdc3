// Stand-in for the game: an entity's values synced to clients. The stand-in's entities keep them in plain
// fields and the client copies are updated by the game loop, so the builder only marks where they are defined.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
