// Stand-in for NeoForge's IModFile: a mod file with the loader's scan of it.
package net.neoforged.neoforgespi.locating;

public interface IModFile { net.neoforged.neoforgespi.language.ModFileScanData getScanResult(); }
