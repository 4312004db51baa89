// Stand-in for Forge 36.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;

import java.util.*;

public class ForgeConfigSpec extends ConfigSpec {
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> group = new ArrayList<>();

        public Builder push(String name) { group.add(name); return this; }
        public void pop() { group.remove(group.size() - 1); }
        public ForgeConfigSpec build() { return spec; }

        public void define(String name, Object defaultValue) {
            List<String> path = new ArrayList<>(group);
            path.add(name);
            spec.define(path, defaultValue);
        }
    }
}
