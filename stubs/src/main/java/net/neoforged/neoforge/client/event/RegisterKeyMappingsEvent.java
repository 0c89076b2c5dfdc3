// Stand-in for NeoForge: mods add their key mappings to the game's options here.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final List<KeyMapping> mappings = new ArrayList<>();

    public void register(KeyMapping key) {
        mappings.add(Objects.requireNonNull(key));
    }

    // What was registered, in order, for the game's options.
    public List<KeyMapping> getRegisteredMappings() {
        return Collections.unmodifiableList(mappings);
    }
}
