// Stand-in for Theatrical.
package dev.imabad.theatrical.net;

import dev.imabad.theatrical.TheatricalScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public record OpenScreen(BlockPos pos, TheatricalScreen screen) {
    /**
     * This stub only records the message in player.received, where Theatrical sends it to that
     * player's client.
     */
    public void sendTo(ServerPlayer player) { player.received.add(this); }
}
