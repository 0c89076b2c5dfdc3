// Stand-in for the game: the logged-in user.
package net.minecraft.client;

import java.util.UUID;

public class User {
    private final String name;

    /**
     * The uuid is dropped here; the game's User returns it from getProfileId.
     */
    public User(String name, UUID uuid) { this.name = name; }

    public String getName() { return name; }
}
