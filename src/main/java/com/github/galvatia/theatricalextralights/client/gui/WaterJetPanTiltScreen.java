/*
 * Shows a title made from the given string, then the pan and tilt of the light at a stored
 * position. Each draw looks the block entity up again in the client's level, which must be set by
 * then, so the values stay current while the screen is open.
 */
package com.github.galvatia.theatricalextralights.client.gui;

import dev.imabad.theatrical.blockentities.light.BaseLightBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

/** Shows the pan and tilt of the light at pos. */
public class WaterJetPanTiltScreen extends Screen {
    private final BlockPos pos;

    public WaterJetPanTiltScreen(BlockPos pos, String title) {
        super(Component.m_237113_(title));
        this.pos = pos;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280488_(f_96547_, f_96539_.getString(), 8, 8, 0xFFFFFF);
        // Any BaseLightBlockEntity subtype passes this check; another entity or none leaves only
        // the title.
        if (Minecraft.m_91087_().f_91073_.m_7702_(pos) instanceof BaseLightBlockEntity light) {
            graphics.m_280488_(f_96547_, "Pan: " + light.getPan(), 8, 24, 0xFFFFFF);
            graphics.m_280488_(f_96547_, "Tilt: " + light.getTilt(), 8, 36, 0xFFFFFF);
        }
    }
}
