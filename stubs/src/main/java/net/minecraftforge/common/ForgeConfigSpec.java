// Stand-in for Forge 36.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;

public class ForgeConfigSpec extends ConfigSpec {
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String group = "";

        public Builder push(String name) { group += name + "."; return this; }
        /**
         * An extra pop is ignored; Forge throws IllegalArgumentException.
         */
        public void pop() { group = group.substring(0, group.lastIndexOf('.', group.length() - 2) + 1); }
        public void define(String name, Object defaultValue) { spec.define(group + name, defaultValue); }
        public ForgeConfigSpec build() { return spec; }
    }
}
