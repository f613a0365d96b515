package com.belvatix.tccarrots;

import net.neoforged.neoforge.common.ModConfigSpec;

// An example config class. This is not required, but it's a good idea to have one to keep your config organized.
// Demonstrates how to use Neo's config APIs
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue EXAMPLE_TOGGLE = BUILDER
            .comment("Example boolean config value")
            .define("exampleToggle", true);

    /**
     * Built after every define call; a value defined below this line would not be part of the
     * spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
