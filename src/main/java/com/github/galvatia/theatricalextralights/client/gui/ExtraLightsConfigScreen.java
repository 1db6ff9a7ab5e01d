/*
 * Shows a fixed text panel for one DMX light: its title, then its first channel and its channel
 * count, both read from the held block entity. The public constructor builds the title from a key
 * with Component.m_237115_. The protected one takes any Component, so a subclass can pass its own
 * title.
 */
package com.github.galvatia.theatricalextralights.client.gui;

import dev.imabad.theatrical.blockentities.light.BaseDMXConsumerLightBlockEntity;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

/** Shows a light's DMX channels under its name. */
public class ExtraLightsConfigScreen extends Screen {
    private final BaseDMXConsumerLightBlockEntity light;

    public ExtraLightsConfigScreen(BaseDMXConsumerLightBlockEntity light, BlockPos pos, String translationKey) {
        this(light, pos, Component.m_237115_(translationKey));
    }

    protected ExtraLightsConfigScreen(BaseDMXConsumerLightBlockEntity light, BlockPos pos, Component title) {
        super(title);
        this.light = light;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // All rows start at x 8 in white (0xFFFFFF); the title is at y 8, then a wider gap comes
        // before the channel rows at y 24 and 36.
        graphics.m_280488_(f_96547_, f_96539_.getString(), 8, 8, 0xFFFFFF);
        graphics.m_280488_(f_96547_, "DMX start channel: " + light.getChannelStart(), 8, 24, 0xFFFFFF);
        graphics.m_280488_(f_96547_, "DMX channels: " + light.getChannelCount(), 8, 36, 0xFFFFFF);
    }
}
