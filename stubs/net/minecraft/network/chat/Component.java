// Stand-in for Minecraft's Component. There is no language here, so a translatable shows its key.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }

    String getString();

    MutableComponent copy();
}
