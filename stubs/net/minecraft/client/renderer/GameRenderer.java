// Stand-in for Minecraft: there are no shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172811_() { return null; }
}
