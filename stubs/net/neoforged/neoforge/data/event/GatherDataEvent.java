// Stand-in for NeoForge's GatherDataEvent: posted to a mod's bus in its data run.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;

public class GatherDataEvent extends Event {
    private final ModContainer modContainer;
    private final DataGenerator generator;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    public GatherDataEvent(ModContainer modContainer, DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.modContainer = modContainer;
        this.generator = generator;
        this.lookupProvider = lookupProvider;
    }

    public ModContainer getModContainer() { return modContainer; }
    public DataGenerator getGenerator() { return generator; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
}
