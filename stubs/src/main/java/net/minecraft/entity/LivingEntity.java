// Stand-in for Minecraft 1.16.5.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public class LivingEntity {
    private ItemStack mainHand = new ItemStack(null);

    public ItemStack func_184614_ca() { return mainHand; }
    /**
     * Minecraft has no such setter; it sets held items by hand slot.
     */
    public void setMainHand(ItemStack stack) { mainHand = stack; }
}
