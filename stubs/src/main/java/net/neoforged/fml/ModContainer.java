// Stand-in for NeoForge: a loaded mod, its event bus and the configs it registered.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import org.jetbrains.annotations.Nullable;

public abstract class ModContainer {
    protected final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    protected ModContainer(String modId) { this.modId = modId; }

    public final String getModId() { return modId; }

    /**
     * Only stores it for loadConfigs; NeoForge registers it with its config tracker.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        if (!configSpec.isEmpty())
            configs.add(new ModConfig(configSpec, modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }

    public List<ModConfig> getConfigs() { return configs; }

    @Nullable
    public abstract IEventBus getEventBus();
}
