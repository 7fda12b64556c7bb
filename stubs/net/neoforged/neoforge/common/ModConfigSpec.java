// Stand-in for NeoForge's ModConfigSpec: values kept in memory with their paths; no TOML file is read or written.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();

        public Builder push(String path) { currentPath.add(path); return this; }
        public Builder pop() { currentPath.remove(currentPath.size() - 1); return this; }
        public ModConfigSpec build() { return new ModConfigSpec(); }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            return new ConfigValue<>(fullPath, defaultValue);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private T value;

        ConfigValue(List<String> path, T defaultValue) { this.path = path; value = defaultValue; }
        public List<String> getPath() { return path; }
        /**
         * Gives the default or last set value at once, unlike NeoForge, which throws before the
         * config is loaded.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
}
