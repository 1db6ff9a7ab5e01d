// Stand-in (stubs/) for Theatrical's Blocks: lights let no mob spawn on them.
package dev.imabad.theatrical.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static Boolean neverAllowSpawn(BlockState state, BlockGetter getter, BlockPos pos, EntityType<?> entityType) { return false; }
}
