/*
 * Reuses the channel screen's layout and values, but under a title made from the given string by
 * Component.m_237113_ instead of the key-based constructor.
 */
package com.github.galvatia.theatricalextralights.client.gui;

import dev.imabad.theatrical.blockentities.light.BaseDMXConsumerLightBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

/** The channel screen under a plain title. */
public class WaterJetGenericScreen extends ExtraLightsConfigScreen {
    public WaterJetGenericScreen(BaseDMXConsumerLightBlockEntity light, BlockPos pos, String title) {
        super(light, pos, Component.m_237113_(title));
    }
}
