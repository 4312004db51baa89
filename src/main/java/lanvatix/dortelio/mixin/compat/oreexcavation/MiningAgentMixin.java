/*
 * Ends an ore-excavation mining agent's work once the stack from the player's func_184614_ca
 * counts as a broken tool per BrokenToolPolicy. Three hooks in tickMiner share that test: one at
 * entry, one on the block queue's isEmpty check inside it, and one at each return, so a tool that
 * breaks partway through still stops the chain.
 */
package lanvatix.dortelio.mixin.compat.oreexcavation;

import lanvatix.dortelio.util.BrokenToolPolicy;

import java.util.Deque;

import net.minecraft.entity.player.ServerPlayerEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "oreexcavation.handlers.MiningAgent", remap = false)
public abstract class MiningAgentMixin {
    @Shadow @Final public ServerPlayerEntity player;

    @Inject(method = "tickMiner", at = @At("HEAD"), cancellable = true, require = 1)
    private void dortelio$rejectBrokenPass(CallbackInfoReturnable<Boolean> cir) {
        // Forcing true at entry cancels the pass before any of tickMiner's own code runs; player
        // is null-checked first.
        if (player != null && BrokenToolPolicy.isBrokenTool(player.func_184614_ca())) cir.setReturnValue(true);
    }

    // Treats the block queue as empty once the held tool breaks, ending the chain
    @Redirect(method = "tickMiner", at = @At(value = "INVOKE", target = "Ljava/util/Deque;isEmpty()Z"), require = 1)
    private boolean dortelio$stopBrokenChain(Deque<?> queue) {
        return BrokenToolPolicy.isBrokenTool(player.func_184614_ca()) || queue.isEmpty();
    }

    @Inject(method = "tickMiner", at = @At("RETURN"), cancellable = true, require = 1)
    private void dortelio$finishBrokenChain(CallbackInfoReturnable<Boolean> cir) {
        // Overrides whatever value tickMiner was about to return, so a break during this pass
        // still reports true.
        if (player != null && BrokenToolPolicy.isBrokenTool(player.func_184614_ca())) cir.setReturnValue(true);
    }
}
