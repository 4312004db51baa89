// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

public class ArmorItem extends Item {
    /**
     * Minecraft's constructor takes a material, slot and properties.
     */
    public ArmorItem(String name, int maxDamage) { super(name, maxDamage); }
}
