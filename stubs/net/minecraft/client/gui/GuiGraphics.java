// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    /**
     * This stub only records the text, where Minecraft draws it with the font at x, y in the given
     * colour.
     */
    public void m_280488_(Font font, String text, int x, int y, int colour) { lines.add(text); }
}
