/*
 * Keeps the ore-excavation scheduler from creating a mining agent for a player whose
 * func_184614_ca stack counts as a broken tool. It cancels startMining at entry and makes it
 * return null instead of an agent.
 */
package lanvatix.dortelio.mixin.compat.oreexcavation;

import lanvatix.dortelio.util.BrokenToolPolicy;

import net.minecraft.entity.player.ServerPlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "oreexcavation.handlers.MiningScheduler", remap = false)
public abstract class MiningSchedulerMixin {
    @Inject(method = "startMining(Lnet/minecraft/entity/player/ServerPlayerEntity;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;Loreexcavation/shapes/ExcavateShape;Lnet/minecraft/util/Direction;Lnet/minecraft/util/Direction;)Loreexcavation/handlers/MiningAgent;",
            at = @At("HEAD"), cancellable = true, require = 1)
    private void dortelio$rejectBrokenTool(@Coerce Object player, @Coerce Object pos, @Coerce Object state,
                                                       @Coerce Object shape, @Coerce Object facing, @Coerce Object side,
                                                       CallbackInfoReturnable<Object> cir) {
        if (BrokenToolPolicy.isBrokenTool(((ServerPlayerEntity) player).func_184614_ca())) cir.setReturnValue(null);
    }
}
