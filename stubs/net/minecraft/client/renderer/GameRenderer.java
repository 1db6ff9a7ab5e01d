// Stand-in (stubs/) for Minecraft's GameRenderer: there are no shaders in the stand-in.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172811_() { return null; }
}
