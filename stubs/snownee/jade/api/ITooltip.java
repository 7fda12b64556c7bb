// Stand-in for Jade's ITooltip: the lines of a tooltip.
package snownee.jade.api;

public interface ITooltip { void add(net.minecraft.network.chat.Component component); }
