/*
 * Makes the vein-mining logic's stopVeining return true, without running its body, for any stack
 * BrokenToolPolicy treats as broken; other stacks fall through to the original check.
 */
package lanvatix.dortelio.mixin.compat.veinmining;

import lanvatix.dortelio.util.BrokenToolPolicy;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "top.theillusivec4.veinmining.veinmining.logic.VeinMiningLogic", remap = false)
public abstract class VeinMiningLogicMixin {
    @Inject(method = "stopVeining", at = @At("HEAD"), cancellable = true, require = 1)
    private static void dortelio$stopBrokenChain(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Static to match stopVeining; stack is the target's own argument.
        if (BrokenToolPolicy.isBrokenTool(stack)) cir.setReturnValue(true);
    }
}
