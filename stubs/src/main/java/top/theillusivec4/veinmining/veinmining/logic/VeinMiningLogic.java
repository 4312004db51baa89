// Stand-in for Vein Mining: a vein stops when the tool has one point left.
package top.theillusivec4.veinmining.veinmining.logic;

import net.minecraft.item.ItemStack;

public class VeinMiningLogic {
    /**
     * True only when func_77984_f holds and func_77958_k minus func_77952_i is at most 1, for
     * example 250 minus 249.
     */
    public static boolean stopVeining(ItemStack stack) {
        return stack.func_77984_f() && stack.func_77958_k() - stack.func_77952_i() <= 1;
    }
}
