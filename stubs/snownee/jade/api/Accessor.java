// Stand-in for Jade's Accessor: what is looked at, with the data its server sent.
package snownee.jade.api;

public interface Accessor<T> { net.minecraft.nbt.CompoundTag getServerData(); }
