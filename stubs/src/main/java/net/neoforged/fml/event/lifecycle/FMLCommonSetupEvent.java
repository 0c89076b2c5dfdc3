// Stand-in for NeoForge: the common setup stage of mod loading.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
