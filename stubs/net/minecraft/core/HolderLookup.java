// Stand-in for Minecraft's holder lookup: only handed on to the datapack provider here.
package net.minecraft.core;

public interface HolderLookup { interface Provider {} }
