// Stand-in for Minecraft's MutableComponent: a component that more text can be appended to.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) { this.text = new StringBuilder(text); }
    public MutableComponent append(String text) { this.text.append(text); return this; }
    @Override public String getString() { return text.toString(); }
}
