// Stand-in for NeoForge's ConfigurationScreen: lists the mod's config values, one line each.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final List<String> entries = new ArrayList<>();

    /**
     * The game's screen opens editable option lists, while this one only turns each value's
     * default into a line of text.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        mod.getConfigs().forEach((type, spec) -> {
            for (ModConfigSpec.BooleanValue value : spec.values()) {
                entries.add(String.format("%s: %s.configuration.%s = %s (default %s) # %s", type, mod.getModId(),
                        value.path(), value.get(), value.defaultValue(), value.comment()));
            }
        });
    }

    public List<String> entries() {
        return entries;
    }
}
