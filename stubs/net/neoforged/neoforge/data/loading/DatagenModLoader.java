// Stand-in for NeoForge's DatagenModLoader: this host starts no data run of its own.
package net.neoforged.neoforge.data.loading;

public class DatagenModLoader {
    private static boolean runningDataGen;

    public static boolean isRunningDataGen() { return runningDataGen; }
}
