/*
 * Decides whether an item stack counts as broken. The item's class picks a durability family, and
 * DurabilityThresholdRules.isBroken judges the maximum durability and the points left against that
 * family. gameplay.enabled is read from PolicyConfig on every call, so a reloaded config applies
 * at once.
 */
package lanvatix.dortelio.util;

import dortelio.shared.DurabilityThresholdRules;
import dortelio.shared.DurabilityThresholdRules.Family;

import lanvatix.dortelio.config.PolicyConfig;

import net.minecraft.item.ArmorItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.FishingRodItem;
import net.minecraft.item.FlintAndSteelItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShearsItem;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.TieredItem;

public final class StackUtil {
    private StackUtil() {
    }

    // An undamageable stack is never broken, and no stack is while gameplay.enabled is false.
    public static boolean isBroken(ItemStack stack) {
        if (!stack.func_77984_f() || !PolicyConfig.get("gameplay.enabled", true)) return false;
        // Points left are maximum minus damage: a maximum of 250 with damage 248 passes 250 and 2.
        return DurabilityThresholdRules.isBroken(stack.func_77958_k(), stack.func_77958_k() - stack.func_77952_i(),
                family(stack.func_77973_b()));
    }

    /**
     * The first match wins, so the order settles items that fit several checks; unlisted classes,
     * bows included, get OTHER.
     */
    private static Family family(Item item) {
        if (item instanceof ArmorItem) return Family.ARMOR;
        if (item instanceof ShieldItem) return Family.SHIELD;
        if (item instanceof CrossbowItem) return Family.CROSSBOW;
        if (item instanceof FishingRodItem) return Family.FISHING_ROD;
        if (item instanceof TieredItem) return Family.TOOL;
        if (item instanceof ShearsItem || item instanceof FlintAndSteelItem) return Family.SHORT_LIVED_TOOL;
        return Family.OTHER;
    }
}
