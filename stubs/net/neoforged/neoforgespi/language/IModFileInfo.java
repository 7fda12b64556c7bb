// Stand-in for NeoForge's IModFileInfo: the file a loaded mod came from.
package net.neoforged.neoforgespi.language;

public interface IModFileInfo { net.neoforged.neoforgespi.locating.IModFile getFile(); }
