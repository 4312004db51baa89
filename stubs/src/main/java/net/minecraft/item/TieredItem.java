// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import net.minecraft.block.BlockState;

public class TieredItem extends Item {
    private final float speed;

    public TieredItem(String name, int maxDamage, float speed) { super(name, maxDamage); this.speed = speed; }
    /**
     * Minecraft's TieredItem returns 1.0 here.
     */
    public float func_150893_a(ItemStack stack, BlockState state) { return speed; }
}
