/*
 * Shared checks for the mining mixins: whether a stack counts as a broken tool, and a tool's
 * mining speed with its enchantments set aside.
 */
package lanvatix.dortelio.util;

import net.minecraft.block.BlockState;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;

public final class BrokenToolPolicy {
    private BrokenToolPolicy() {
    }

    public static boolean isBrokenTool(ItemStack stack) {
        // Empty stacks, armor and shields never count as broken, whatever StackUtil reports; all
        // other stacks defer to StackUtil.isBroken.
        if (stack.func_190926_b() || stack.func_77973_b() instanceof ArmorItem || stack.func_77973_b() instanceof ShieldItem) return false;
        return StackUtil.isBroken(stack);
    }

    // Mining speed of the tool as if it carried no enchantments
    public static float baseMiningSpeed(ItemStack stack, BlockState state) {
        ItemStack plain = stack.func_77946_l();
        if (plain.func_77942_o()) plain.func_77978_p().func_82580_o("Enchantments");
        return stack.func_77973_b().func_150893_a(plain, state);
    }
}
