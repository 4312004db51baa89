// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

public final class Items {
    /**
     * Minecraft's stone pickaxe is a registered PickaxeItem.
     */
    public static final Item field_151050_s = new TieredItem("Stone Pickaxe", 131, 4.0F);
}
