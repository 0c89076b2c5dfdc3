// Stand-in for NeoForge: the client setup stage of mod loading.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
