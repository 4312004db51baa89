/*
 * Adjusts ItemStack behavior for broken items through two injections. Damage to a stack that
 * BrokenToolPolicy reports as a broken tool is refused before vanilla code runs. The hover name of
 * a stack that StackUtil reports as broken gets a red translated suffix. The double cast
 * (ItemStack) (Object) this is needed because the mixin class is not an ItemStack subtype at
 * compile time, while at runtime this is the stack.
 */
package lanvatix.dortelio.mixin;

import lanvatix.dortelio.util.BrokenToolPolicy;
import lanvatix.dortelio.util.StackUtil;

import java.util.Random;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class BrokenToolStackMixin {
    /**
     * Returning false at the head skips all damage logic, so a broken tool stays at its current
     * durability.
     */
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void dortelio$preserveTool(int damage, Random random, ServerPlayerEntity player,
                                               CallbackInfoReturnable<Boolean> cir) {
        if (BrokenToolPolicy.isBrokenTool((ItemStack) (Object) this)) cir.setReturnValue(false);
    }

    @Inject(method = "getHoverName", at = @At("RETURN"), cancellable = true)
    private void dortelio$brokenName(CallbackInfoReturnable<ITextComponent> cir) {
        // Uses StackUtil.isBroken, not BrokenToolPolicy.isBrokenTool, so the suffix follows a
        // different check from the damage block above.
        if (StackUtil.isBroken((ItemStack) (Object) this)) {
            // Appends a space and then the red translated suffix to the result of func_230532_e_
            // on the returned name.
            cir.setReturnValue(cir.getReturnValue().func_230532_e_()
                    .func_230529_a_(new StringTextComponent(" "))
                    .func_230529_a_(new TranslationTextComponent("tooltip.dortelio.broken_suffix")
                            .func_240699_a_(TextFormatting.RED)));
        }
    }
}
