// Stand-in for Theatrical.
package dev.imabad.theatrical.net;

import dev.imabad.theatrical.TheatricalScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public class OpenScreen {
    private final BlockPos pos;
    private final TheatricalScreen screen;

    public OpenScreen(BlockPos pos, TheatricalScreen screen) {
        this.pos = pos;
        this.screen = screen;
    }

    public void sendTo(ServerPlayer player) { player.received.add(this); }

    @Override
    public String toString() { return "OpenScreen " + screen + " at " + pos; }
}
