// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public Level(boolean clientSide) { f_46443_ = clientSide; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, BlockState.AIR); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public boolean m_5776_() { return f_46443_; }

    /** Sets the state and gives it a new block entity when its block makes one. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Ignores flags, notifies no neighbours and always returns true; Minecraft's may return
        // false.
        blockEntities.remove(pos);
        states.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }


    /** One game tick of every block entity whose block hands out a ticker. */
    @SuppressWarnings("unchecked")
    public void m_46463_() {
        blockEntities.forEach((pos, blockEntity) -> {
            BlockState state = m_8055_(pos);
            // Fetches the ticker each tick; Minecraft keeps it from when the block entity was
            // added.
            BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) state.m_60734_())
                    .m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.m_58903_());
            if (ticker != null) {
                ticker.m_155252_(this, pos, state, blockEntity);
            }
        });
    }
}
