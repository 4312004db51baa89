// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import net.minecraft.block.BlockState;

public class Item {
    public final String name;
    private final int maxDamage;

    /**
     * Minecraft builds items from Item.Properties and has no name field.
     */
    public Item(String name, int maxDamage) { this.name = name; this.maxDamage = maxDamage; }
    public int func_77612_l() { return maxDamage; }
    public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }
}
