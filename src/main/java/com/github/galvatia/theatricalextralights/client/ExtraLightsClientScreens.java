/*
 * Opens this mod's client screens for a block position, chosen by a TheatricalExtraLightsScreens
 * value. It reads the block entity from the client level and builds the matching water-jet or
 * channel screen. Forge marks the class as client-only.
 */
package com.github.galvatia.theatricalextralights.client;

import com.github.galvatia.theatricalextralights.TheatricalExtraLightsScreens;
import com.github.galvatia.theatricalextralights.client.gui.ExtraLightsConfigScreen;
import com.github.galvatia.theatricalextralights.client.gui.WaterJetConeScreen;
import com.github.galvatia.theatricalextralights.client.gui.WaterJetGenericScreen;
import com.github.galvatia.theatricalextralights.client.gui.WaterJetPanTiltScreen;

import dev.imabad.theatrical.blockentities.light.BaseDMXConsumerLightBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ExtraLightsClientScreens {

    public static void open(TheatricalExtraLightsScreens screenType, BlockPos pos) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing opens while f_91073_ is null.
        if (mc.f_91073_ == null) return;

        BlockEntity be = mc.f_91073_.m_7702_(pos);
        // Every case requires a BaseDMXConsumerLightBlockEntity at pos, including WATER_MANUAL and
        // WATER_CONE, whose screens take only the position.
        if (!(be instanceof BaseDMXConsumerLightBlockEntity lightBE)) return;

        Screen screen;
        switch (screenType) {
            case WATER_GENERIC:
                screen = new WaterJetGenericScreen(lightBE, pos, "Water Generic");
                break;

            case WATER_MANUAL:
                screen = new WaterJetPanTiltScreen(pos, "Water Manual");
                break;

            case WATER_CONE:
                screen = new WaterJetConeScreen(pos, "Water Cone");
                break;

            case CHANNEL_MENU:
                screen = new ExtraLightsConfigScreen(
                        lightBE, pos, lightBE.getTranslationKey());
                break;


            // Any screen type not listed returns without replacing the current screen.
            default:
                return;
        }

        mc.m_91152_(screen);
    }
}
