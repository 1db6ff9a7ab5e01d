// Stand-in for Theatrical.
package dev.imabad.theatrical.blocks.light;

import dev.imabad.theatrical.blocks.HangableBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BaseLightBlock extends HangableBlock implements EntityBlock {
    public static final Property<Direction> FACING = new Property<>("facing", Direction.NORTH);
    protected BaseLightBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        return state.m_61124_(FACING, getLightFacing(state.m_61143_(HANG_DIRECTION), context.m_43723_()));
    }

    public abstract Direction getLightFacing(Direction hangDirection, Player placingPlayer);
}
