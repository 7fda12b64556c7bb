// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: gives the entries it would write, of its mod ids only.
package net.neoforged.neoforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider {
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder;
        this.modIds = modIds;
    }

    public Map<ResourceKey<?>, Object> getEntries() {
        Map<ResourceKey<?>, Object> entries = builder.entries();
        entries.keySet().removeIf(key -> !modIds.contains(key.location().namespace()));
        return entries;
    }
}
