// Stand-in for Jade's BlockAccessor: an accessor for a looked-at block.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface BlockAccessor extends Accessor<Block> { Block getBlock(); }
