// Stand-in for Forge 36.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack stack;
    private final List<ITextComponent> toolTip;

    /**
     * Forge's constructor also takes tooltip flags, which this stub lacks.
     */
    public ItemTooltipEvent(ItemStack stack, PlayerEntity player, List<ITextComponent> toolTip) { super(player); this.stack = stack; this.toolTip = toolTip; }
    public ItemStack getItemStack() { return stack; }
    public List<ITextComponent> getToolTip() { return toolTip; }
}
