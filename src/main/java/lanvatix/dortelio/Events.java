/*
 * Disables broken gear through Forge event handlers that all share the isBroken test: TieredItem
 * stacks lose mining speed and their block right-clicks and attacks are cancelled, bows and
 * crossbows can't start being used, and client tooltips gain a broken line. The handlers keep no
 * state and fire only once an instance is registered on a bus.
 */
package lanvatix.dortelio;

import java.util.List;

import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TieredItem;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Events {
    @SubscribeEvent
    public void breakSpeed(PlayerEvent.BreakSpeed event) {
        ItemStack stack = event.getPlayer().func_184614_ca();
        Item item = stack.func_77973_b();
        // Only TieredItem stacks are checked, so bows and crossbows still mine at their normal
        // speed here.
        if (item instanceof TieredItem && isBroken(stack)) {
            // A speed of zero leaves the block unbreakable without cancelling the event.
            event.setNewSpeed(0);
        }
    }

    @SubscribeEvent
    public void rightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        Item item = stack.func_77973_b();
        if (item instanceof TieredItem && isBroken(stack)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void attackEntityEvent(AttackEntityEvent event) {
        // The stack comes from the attacker through func_184614_ca, not from the event itself.
        ItemStack stack = event.getEntityLiving().func_184614_ca();
        Item item = stack.func_77973_b();
        if (item instanceof TieredItem && isBroken(stack)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void livingEntityUseItem(LivingEntityUseItemEvent.Start event) {
        ItemStack stack = event.getEntityLiving().func_184614_ca();
        Item item = stack.func_77973_b();
        // Cancelling at Start stops the use before it begins.
        if ((item instanceof BowItem || item instanceof CrossbowItem) && isBroken(stack)) {
            event.setCanceled(true);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void itemTooltip(ItemTooltipEvent event) {
        List<ITextComponent> tooltip = event.getToolTip();
        ItemStack stack = event.getItemStack();

        // No item-type filter here, so any stack passing the durability test is labelled,
        // including ones no handler blocks.
        if (isBroken(stack)) {
            // Index 0 puts the line ahead of every existing line.
            tooltip.add(0, new TranslationTextComponent("tooltip.dortelio.broken"));
        }
    }

    // An item counts as broken once only one point of durability is left.
    private boolean isBroken(ItemStack stack) {
        // Exact equality: if func_77958_k returns 250, only a func_77952_i of 249 counts.
        return stack.func_77952_i() == stack.func_77958_k() - 1;
    }
}
