// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: gives the entries it would write, of its mod ids only.
package net.neoforged.neoforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public record DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
    public Map<ResourceKey<?>, Object> getEntries() { return builder.entries(modIds); }
}
