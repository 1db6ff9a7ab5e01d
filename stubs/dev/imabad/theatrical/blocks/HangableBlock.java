// Stand-in for Theatrical.
package dev.imabad.theatrical.blocks;

import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class HangableBlock extends Block {
    public static final Property<Boolean> HANGING = new Property<>("hanging", false);
    /** The side the supporting block is on: the opposite of the clicked face. */
    public static final Property<Direction> HANG_DIRECTION = new Property<>("hang_direction", Direction.UP);
    protected HangableBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(HANGING, HANG_DIRECTION); }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(HANG_DIRECTION, context.m_43719_().m_122424_())
                .m_61124_(HANGING, isHanging(context.m_43725_(), context.m_8083_()));
    }

    /** True while a block above holds this one up. */
    public boolean isHanging(LevelReader level, BlockPos pos) { return !level.m_8055_(pos.m_121945_(Direction.UP)).m_60795_(); }
}
