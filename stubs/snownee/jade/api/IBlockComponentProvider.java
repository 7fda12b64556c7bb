// Stand-in for Jade's IBlockComponentProvider: writes the tooltip of a block on the client.
package snownee.jade.api;

public interface IBlockComponentProvider {
    net.minecraft.resources.ResourceLocation getUid();
    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, snownee.jade.api.config.IPluginConfig config);
}
