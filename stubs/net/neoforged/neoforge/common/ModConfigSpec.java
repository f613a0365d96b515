// Stand-in for NeoForge's ModConfigSpec: each defined value with its comment and default. No config
// file is read here, so a value is its default.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public record ModConfigSpec(List<BooleanValue> values) {
    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, comment, defaultValue);
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public record BooleanValue(String path, String comment, Boolean defaultValue) implements Supplier<Boolean> {
        @Override
        public Boolean get() {
            return defaultValue;
        }
    }
}
