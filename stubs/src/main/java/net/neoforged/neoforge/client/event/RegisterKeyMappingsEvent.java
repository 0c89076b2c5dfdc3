// Stand-in for NeoForge: mods add their key mappings to the game's options here.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final List<KeyMapping> mappings = new ArrayList<>();

    /**
     * Only listed here; NeoForge adds it to the game options.
     */
    public void register(KeyMapping key) { mappings.add(key); }

    public List<KeyMapping> getRegisteredMappings() { return mappings; }
}
