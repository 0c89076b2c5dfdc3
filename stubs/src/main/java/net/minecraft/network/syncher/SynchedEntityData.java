// Stand-in for the game: an entity's synced values; the stand-in's entities keep them in fields, so the builder is a marker.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
