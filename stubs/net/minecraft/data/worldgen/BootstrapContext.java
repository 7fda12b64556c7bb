// Stand-in for Minecraft's BootstrapContext: where a registry bootstrap registers its values.
package net.minecraft.data.worldgen;

public interface BootstrapContext<T> { void register(net.minecraft.resources.ResourceKey<T> key, T value); }
