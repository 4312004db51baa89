// Stand-in for Minecraft 1.16.5.
package net.minecraft.nbt;

import java.util.HashMap;

public final class CompoundNBT extends HashMap<String, Object> {
    public CompoundNBT() { }
    /**
     * Shallow, unlike Minecraft's copy().
     */
    public CompoundNBT(CompoundNBT copy) { super(copy); }
    public void func_82580_o(String key) { remove(key); }
}
