// Stand-in for Minecraft 1.16.5.
package net.minecraft.enchantment;

/**
 * Minecraft keeps this constant in Enchantments and registers it.
 */
public class Enchantment {
    public static final Enchantment EFFICIENCY = new Enchantment();
}
