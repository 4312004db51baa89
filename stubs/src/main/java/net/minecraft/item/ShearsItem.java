// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

public class ShearsItem extends Item {
    /**
     * Minecraft's constructor takes only Item.Properties.
     */
    public ShearsItem(String name, int maxDamage) { super(name, maxDamage); }
}
