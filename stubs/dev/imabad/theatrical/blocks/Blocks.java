// Stand-in for Theatrical.
package dev.imabad.theatrical.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static Boolean neverAllowSpawn(BlockState state, BlockGetter getter, BlockPos pos, EntityType<?> entityType) { return false; }
}
