// Stand-in (stubs/) for Minecraft's BlockPlaceContext: a player placing at a position by clicking a face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final BlockPos pos;
    private final Direction clickedFace;

    public BlockPlaceContext(Level level, Player player, BlockPos pos, Direction clickedFace) {
        this.level = level;
        this.player = player;
        this.pos = pos;
        this.clickedFace = clickedFace;
    }

    public Direction m_43719_() { return clickedFace; }
    public Level m_43725_() { return level; }
    public BlockPos m_8083_() { return pos; }
    public Player m_43723_() { return player; }
}
