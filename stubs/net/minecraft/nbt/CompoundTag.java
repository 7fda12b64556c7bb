// Stand-in for Minecraft's CompoundTag: named tags, in the order they were put.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public void putInt(String key, int value) { tags.put(key, new IntTag(value)); }
    public int getInt(String key) { return tags.get(key) instanceof IntTag tag ? tag.value() : 0; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * Prints Java's map form {key=value}, unlike Minecraft's SNBT form {key:value}.
     */
    @Override public String toString() { return tags.toString(); }
}
