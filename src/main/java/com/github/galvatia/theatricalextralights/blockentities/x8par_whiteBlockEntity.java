/*
 * A PAR fixture driven by a single DMX value, its intensity, with its colour fixed to white. Its
 * model is the X8PAR body, which it shares with the yellow PAR.
 */
package com.github.galvatia.theatricalextralights.blockentities;

import dev.imabad.theatrical.api.Fixture;
import dev.imabad.theatrical.blockentities.light.BaseDMXConsumerLightBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Takes one DMX channel, its intensity; its colour is a fixed white. */
public class x8par_whiteBlockEntity extends BaseDMXConsumerLightBlockEntity {
    public x8par_whiteBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntities.x8PAR_WHITE.get(), pos, state);
        // Assigned after super, so every DMX frame keeps this colour and only intensity changes.
        colour = 0xFFFFFF;
    }

    @Override
    public Fixture getFixture() {
        return ExtraLightsFixture.X8PAR;
    }

    @Override
    public int getChannelCount() {
        return 1;
    }

    @Override
    public void consume(byte[] dmxValues) {
        // The & 0xFF turns the signed byte into 0 to 255, so 0x80 gives 128 rather than -128.
        intensity = dmxValues[getChannelStart()] & 0xFF;
    }

    @Override
    public String getTranslationKey() {
        return "block.theatricalextralights.x8par_white";
    }
}
