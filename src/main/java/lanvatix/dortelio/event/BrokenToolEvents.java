/*
 * Applies broken-tool penalties through two Forge event listeners. Mining speed with a broken held
 * stack becomes a quarter of its base speed, capped by the speed Items.field_151050_s gets on the
 * same block. Melee damage dealt by a player holding a broken stack is cut to a quarter.
 */
package lanvatix.dortelio.event;

import dortelio.shared.BrokenToolRules;

import lanvatix.dortelio.DorteLio;
import lanvatix.dortelio.util.BrokenToolPolicy;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DorteLio.MOD_ID)
public final class BrokenToolEvents {
    private BrokenToolEvents() {
    }

    /**
     * Lowest priority runs after other listeners, so a cancellation by them is seen and left
     * alone. Example: base 8 and cap 4 give min(2, 4) = 2; base 20 gives min(5, 4) = 4.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void mining(PlayerEvent.BreakSpeed event) {
        ItemStack stack = event.getPlayer().func_184614_ca();
        if (!BrokenToolPolicy.isBrokenTool(stack) || event.isCanceled()) return;
        float base = BrokenToolPolicy.baseMiningSpeed(stack, event.getState());
        float cap = Items.field_151050_s.func_150893_a(new ItemStack(Items.field_151050_s), event.getState());
        event.setNewSpeed(BrokenToolRules.miningSpeed(base, cap));
    }

    @SubscribeEvent
    public static void melee(LivingHurtEvent event) {
        // Only hits whose func_76364_f source is a player are reduced; all other damage is
        // untouched.
        if (event.getSource().func_76364_f() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76364_f();
            if (BrokenToolPolicy.isBrokenTool(player.func_184614_ca())) {
                event.setAmount(BrokenToolRules.reduced(event.getAmount()));
            }
        }
    }
}
