// Stand-in for NeoForge: a setup stage event of mod loading.
package net.neoforged.fml.event.lifecycle;

public abstract class ParallelDispatchEvent extends ModLifecycleEvent {
}
