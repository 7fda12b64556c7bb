// Stand-in for Jade's IServerDataProvider: writes the data the server sends to the tooltip.
package snownee.jade.api;

public interface IServerDataProvider<T extends Accessor<?>> {
    net.minecraft.resources.ResourceLocation getUid();
    void appendServerData(net.minecraft.nbt.CompoundTag data, T accessor);
}
