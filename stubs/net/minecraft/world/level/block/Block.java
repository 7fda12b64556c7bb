// Stand-in for Minecraft's Block: only its name is read here.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public record Block(String descriptionId) {
    public MutableComponent getName() { return Component.translatable(descriptionId); }
}
