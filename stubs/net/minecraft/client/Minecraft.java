// Stand-in (stubs/) for Minecraft's client: its level and the screen it shows.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public static Minecraft m_91087_() { return INSTANCE; }
    public void m_91152_(Screen screen) { f_91080_ = screen; }
}
