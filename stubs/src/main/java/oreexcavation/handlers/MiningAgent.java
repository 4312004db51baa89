// Stand-in for Ore Excavation: each block mined wears the held stack by one.
package oreexcavation.handlers;

import java.util.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import oreexcavation.shapes.ExcavateShape;

public class MiningAgent {
    public final ServerPlayerEntity player;
    public final Deque<BlockPos> queue;

    public MiningAgent(ServerPlayerEntity player, BlockPos origin, ExcavateShape shape) {
        this.player = player;
        queue = new ArrayDeque<>(Collections.nCopies(shape.blocks, origin));
    }

    /**
     * Ore Excavation mines a set number per tick; this empties the queue, always returning true.
     */
    public boolean tickMiner() {
        while (!queue.isEmpty()) {
            queue.poll();
            player.func_184614_ca().hurt(1, null, player);
        }
        return queue.isEmpty();
    }
}
