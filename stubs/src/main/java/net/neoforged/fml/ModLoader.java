// Stand-in for NeoForge: the loaded mods' containers, and posting an event to every mod's bus.
package net.neoforged.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public final class ModLoader {
    private static final List<ModContainer> CONTAINERS = new CopyOnWriteArrayList<>();

    public static void addModContainer(ModContainer container) { CONTAINERS.add(container); }

    public static List<ModContainer> getModContainers() { return List.copyOf(CONTAINERS); }

    /**
     * No loading-error check here; NeoForge's version refuses to post once mod loading has failed.
     */
    public static <T extends Event & IModBusEvent> void postEvent(T event) {
        for (ModContainer container : CONTAINERS) {
            IEventBus bus = container.getEventBus();
            if (bus != null) bus.post(event);
        }
    }

    public static <T extends Event & IModBusEvent> T postEventWithReturn(T event) {
        postEvent(event);
        return event;
    }
}
