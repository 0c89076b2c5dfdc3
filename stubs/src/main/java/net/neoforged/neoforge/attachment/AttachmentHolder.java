// Stand-in for NeoForge: the attachment map that entities and levels carry, and its saving to NBT.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.jetbrains.annotations.Nullable;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    @Override
    public boolean hasData(AttachmentType<?> type) { return attachments.containsKey(type); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.defaultValue.get());
    }

    /**
     * Stores null with no check, where NeoForge's setData rejects null data; a stored null then
     * counts for hasData, yet getData swaps in a fresh default, as computeIfAbsent treats a null
     * mapping as absent.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> @Nullable T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }

    // Saves every serializable attachment under its registry name; null when there is none.
    @Nullable
    @SuppressWarnings("unchecked")
    public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = null;
        for (Map.Entry<AttachmentType<?>, Object> entry : attachments.entrySet()) {
            if (!entry.getKey().serializable) continue;
            if (tag == null) tag = new CompoundTag();
            ResourceLocation name = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(entry.getKey());
            tag.put(name.toString(), ((INBTSerializable<Tag>) entry.getValue()).serializeNBT(provider));
        }
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type == null || !type.serializable) continue;
            INBTSerializable<Tag> value = (INBTSerializable<Tag>) type.defaultValue.get();
            value.deserializeNBT(provider, tag.get(key));
            attachments.put(type, value);
        }
    }
}
