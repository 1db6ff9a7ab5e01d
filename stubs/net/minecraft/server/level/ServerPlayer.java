// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /**
     * Has no counterpart in Minecraft's ServerPlayer.
     */
    public final List<Object> received = new ArrayList<>();
    public ServerPlayer(Direction facing, boolean crouching) { super(facing, crouching); }
}
