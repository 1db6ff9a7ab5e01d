// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    private final Direction facing;
    private final boolean crouching;

    public Player(Direction facing, boolean crouching) { this.facing = facing; this.crouching = crouching; }

    /**
     * Returns the fixed constructor facing; Minecraft derives it from the player's yaw.
     */
    public Direction m_6350_() { return facing; }
    public boolean m_6047_() { return crouching; }
}
