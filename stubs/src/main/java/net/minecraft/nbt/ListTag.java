// Stand-in for the game: a list of tags that all have the same type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public byte getId() { return TAG_LIST; }

    public int getElementType() { return list.isEmpty() ? TAG_END : list.get(0).getId(); }

    public int size() { return list.size(); }

    public Tag get(int index) { return list.get(index); }

    /**
     * No type check here; the game throws UnsupportedOperationException when the tag's type
     * differs from the list's.
     */
    public void add(int index, Tag tag) { list.add(index, tag); }

    public CompoundTag getCompound(int index) {
        return index >= 0 && index < size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public String getAsString() { return list.toString(); }
}
