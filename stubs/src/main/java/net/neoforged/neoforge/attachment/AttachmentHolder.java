// Stand-in for NeoForge: the attachment map that entities and levels carry, and its saving to NBT.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.jetbrains.annotations.Nullable;

public abstract class AttachmentHolder implements IAttachmentHolder {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    // The holder handed to default value factories.
    protected IAttachmentHolder getExposedHolder() {
        return this;
    }

    @Override
    public boolean hasAttachments() {
        return !attachments.isEmpty();
    }

    @Override
    public boolean hasData(AttachmentType<?> type) {
        return attachments.containsKey(Objects.requireNonNull(type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        T value = (T) attachments.get(Objects.requireNonNull(type));
        if (value == null) {
            value = type.createDefault(getExposedHolder());
            attachments.put(type, value);
        }
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> @Nullable T setData(AttachmentType<T> type, T data) {
        return (T) attachments.put(Objects.requireNonNull(type), Objects.requireNonNull(data));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> @Nullable T removeData(AttachmentType<T> type) {
        return (T) attachments.remove(Objects.requireNonNull(type));
    }

    // Saves every serializable attachment under its registry name; null when there is none.
    @Nullable
    @SuppressWarnings("unchecked")
    public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = null;
        for (Map.Entry<AttachmentType<?>, Object> entry : attachments.entrySet()) {
            IAttachmentSerializer<?, Object> serializer = (IAttachmentSerializer<?, Object>) entry.getKey().serializer;
            if (serializer == null) continue;
            Tag written = serializer.write(entry.getValue(), provider);
            if (written == null) continue;
            ResourceLocation name = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(entry.getKey());
            if (name == null) throw new IllegalStateException("Serializable attachment type is not registered");
            if (tag == null) tag = new CompoundTag();
            tag.put(name.toString(), written);
        }
        return tag;
    }

    // Loads what serializeAttachments wrote, replacing the current values; unknown names are skipped.
    @SuppressWarnings("unchecked")
    public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type == null || type.serializer == null) continue;
            IAttachmentSerializer<Tag, Object> serializer = (IAttachmentSerializer<Tag, Object>) type.serializer;
            attachments.put(type, serializer.read(getExposedHolder(), tag.get(key), provider));
        }
    }
}
