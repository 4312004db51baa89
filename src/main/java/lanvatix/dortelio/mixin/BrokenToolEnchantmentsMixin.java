/*
 * Makes broken stacks lose their enchantments by injecting at the start of two EnchantmentHelper
 * methods. A level lookup on a broken stack returns 0, and iteration over a broken stack's
 * enchantments is cancelled before any entry is visited. Other stacks pass through unchanged.
 */
package lanvatix.dortelio.mixin;

import lanvatix.dortelio.util.BrokenToolPolicy;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
public abstract class BrokenToolEnchantmentsMixin {
    /**
     * Returning 0 for any enchantment makes every level-based effect read the stack as
     * unenchanted.
     */
    @Inject(method = "getItemEnchantmentLevel", at = @At("HEAD"), cancellable = true)
    private static void dortelio$disableLevel(Enchantment enchantment, ItemStack stack,
                                                      CallbackInfoReturnable<Integer> cir) {
        if (BrokenToolPolicy.isBrokenTool(stack)) cir.setReturnValue(0);
    }

    @Inject(method = "runIterationOnItem", at = @At("HEAD"), cancellable = true)
    private static void dortelio$disableEffects(@Coerce Object visitor, ItemStack stack, CallbackInfo ci) {
        if (BrokenToolPolicy.isBrokenTool(stack)) ci.cancel();
    }
}
