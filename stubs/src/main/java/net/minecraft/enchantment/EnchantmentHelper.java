// Stand-in for Minecraft 1.16.5.
package net.minecraft.enchantment;

import java.util.*;

import net.minecraft.item.ItemStack;

public final class EnchantmentHelper {
    public interface IEnchantmentVisitor { void accept(Enchantment enchantment, int level); }

    @SuppressWarnings("unchecked")
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        // Reads a map, not Minecraft's id/lvl list, and skips enchanted books' stored
        // enchantments.
        return (Map<Enchantment, Integer>) (stack.func_77942_o() ? stack.func_77978_p() : Collections.emptyMap()).getOrDefault("Enchantments", Collections.emptyMap());
    }

    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) { return getEnchantments(stack).getOrDefault(enchantment, 0); }
    private static void runIterationOnItem(IEnchantmentVisitor visitor, ItemStack stack) { getEnchantments(stack).forEach(visitor::accept); }

    public static int getTotalLevels(ItemStack stack) {
        int[] total = {0};
        runIterationOnItem((enchantment, level) -> total[0] += level, stack);
        return total[0];
    }
}
