// Stand-in for Minecraft's MutableComponent: text, its formats and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Colours pile up in the set here, whereas Minecraft's style keeps only the last colour given.
     */
    public MutableComponent withStyle(ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text);
        copy.style.addAll(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    // The text followed by its own formats, e.g. "D20: 1 {dark_red}".
    @Override
    public String toString() {
        return style.isEmpty() ? getString() : getString() + " " + style.toString().toLowerCase().replace('[', '{').replace(']', '}');
    }
}
