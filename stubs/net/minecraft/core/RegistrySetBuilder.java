// Stand-in for Minecraft's RegistrySetBuilder: keeps the bootstraps and runs them for their entries.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<RegistryBootstrap<?>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(bootstrap);
        return this;
    }

    /** Runs every bootstrap and gives what they registered in these namespaces, in order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<?>, Object> entries(Set<String> namespaces) {
        Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
        // A repeated key silently overwrites the earlier value here, while Minecraft throws on a
        // duplicate registration.
        for (RegistryBootstrap bootstrap : bootstraps) bootstrap.run(entries::put);
        entries.keySet().removeIf(key -> !namespaces.contains(key.location().namespace()));
        return entries;
    }

    public interface RegistryBootstrap<T> { void run(BootstrapContext<T> context); }
}
