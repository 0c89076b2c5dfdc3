// Stand-in for NeoForge: a kind of data attachment: how to make its default and whether it is saved (through INBTSerializable).
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    final boolean serializable;

    private AttachmentType(Supplier<T> defaultValue, boolean serializable) {
        this.defaultValue = defaultValue;
        this.serializable = serializable;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
        return new Builder<>(new AttachmentType<>(defaultValueSupplier, false));
    }

    public static <S extends INBTSerializable<T>, T extends Tag> Builder<S> serializable(Supplier<S> defaultValueSupplier) {
        return new Builder<>(new AttachmentType<>(defaultValueSupplier, true));
    }

    public static class Builder<T> {
        private final AttachmentType<T> type;

        private Builder(AttachmentType<T> type) { this.type = type; }

        /**
         * Every call returns the same instance; NeoForge's build() creates a new AttachmentType
         * each time.
         */
        public AttachmentType<T> build() { return type; }
    }
}
