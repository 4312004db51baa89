// Stand-in for Ore Excavation.
package oreexcavation.handlers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import oreexcavation.shapes.ExcavateShape;

public class MiningScheduler {
    public static final MiningScheduler INSTANCE = new MiningScheduler();

    /**
     * Ignores state, facing and side, and stores no agent, unlike Ore Excavation.
     */
    public MiningAgent startMining(ServerPlayerEntity player, BlockPos pos, BlockState state, ExcavateShape shape, Direction facing, Direction side) {
        return new MiningAgent(player, pos, shape);
    }
}
