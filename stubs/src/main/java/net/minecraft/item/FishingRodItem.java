// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

public class FishingRodItem extends Item {
    /**
     * Minecraft's constructor takes only Item.Properties.
     */
    public FishingRodItem(String name, int maxDamage) { super(name, maxDamage); }
}
