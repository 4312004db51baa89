// Stand-in for Forge 36.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class PlayerInteractEvent {
    public static class RightClickBlock extends PlayerEvent {
        public RightClickBlock(PlayerEntity player) { super(player); }
        /**
         * Main hand only; Forge uses getHand().
         */
        public ItemStack getItemStack() { return getPlayer().func_184614_ca(); }
    }
}
