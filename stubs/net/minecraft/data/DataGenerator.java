// Stand-in for Minecraft's DataGenerator: gives the pack output of a data run.
package net.minecraft.data;

public record DataGenerator(java.nio.file.Path rootOutputFolder) {
    public PackOutput getPackOutput() { return new PackOutput(rootOutputFolder); }
}
