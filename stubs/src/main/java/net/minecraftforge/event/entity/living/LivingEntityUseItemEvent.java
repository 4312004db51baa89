// Stand-in for Forge 36.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingEntityUseItemEvent {
    public static class Start extends LivingEvent {
        /**
         * Forge's Start also takes the stack and duration.
         */
        public Start(LivingEntity entity) { super(entity); }
    }
}
