// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import java.util.*;

import net.minecraft.enchantment.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.*;

public final class ItemStack {
    private final Item item;
    private int damage;
    private CompoundNBT tag;

    public ItemStack(Item item) { this.item = item; }
    public boolean func_190926_b() { return item == null; }
    public Item func_77973_b() { return item; }
    public int func_77952_i() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
    public int func_77958_k() { return item == null ? 0 : item.func_77612_l(); }
    /**
     * Skips Minecraft's Unbreakable tag check.
     */
    public boolean func_77984_f() { return func_77958_k() > 0; }
    public boolean func_77942_o() { return tag != null; }
    public CompoundNBT func_77978_p() { return tag; }
    public ITextComponent getHoverName() { return new StringTextComponent(item.name); }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item);
        copy.damage = damage;
        if (tag != null) copy.tag = new CompoundNBT(tag);
        return copy;
    }

    /**
     * A repeat replaces the level; Minecraft appends another entry.
     */
    public void enchant(Enchantment enchantment, int level) {
        if (tag == null) tag = new CompoundNBT();
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>(EnchantmentHelper.getEnchantments(this));
        enchantments.put(enchantment, level);
        tag.put("Enchantments", enchantments);
    }

    /**
     * Random is ignored, so no Unbreaking roll lowers the wear as in Minecraft.
     */
    public boolean hurt(int amount, Random random, ServerPlayerEntity player) {
        if (!func_77984_f()) return false;
        damage += amount;
        return damage >= func_77958_k();
    }
}
