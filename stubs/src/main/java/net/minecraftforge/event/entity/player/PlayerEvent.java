// Stand-in for Forge 36.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(PlayerEntity player) { super(player); }
    public PlayerEntity getPlayer() { return (PlayerEntity) getEntityLiving(); }

    public static class BreakSpeed extends PlayerEvent {
        private final BlockState state;
        private float newSpeed;

        /**
         * No position or getOriginalSpeed, unlike Forge; only the new speed is kept.
         */
        public BreakSpeed(PlayerEntity player, BlockState state, float speed) { super(player); this.state = state; newSpeed = speed; }
        public BlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
    }
}
