// Stand-in for NeoForge: one config file of a mod (spec and file name).
package net.neoforged.fml.config;

public final class ModConfig {
    private final IConfigSpec spec;
    private final String fileName;

    public ModConfig(IConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public IConfigSpec getSpec() { return spec; }

    public String getFileName() { return fileName; }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
