/*
 * A blinder fixture driven by a single DMX value, its intensity, with a warm colour set once when
 * it is built. Its model pivots come from the shared BLINDERWARM fixture.
 */
package com.github.galvatia.theatricalextralights.blockentities;

import dev.imabad.theatrical.api.Fixture;
import dev.imabad.theatrical.blockentities.light.BaseDMXConsumerLightBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Takes one DMX channel, its intensity; its colour is a fixed warm white. */
public class BlinderwarmBlockEntity extends BaseDMXConsumerLightBlockEntity {
    public BlinderwarmBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntities.BLINDERWARM.get(), pos, state);
        // Set after super, so this colour replaces whatever value the base constructor leaves.
        colour = 0xFFA757;
    }

    @Override
    public Fixture getFixture() {
        return ExtraLightsFixture.BLINDERWARM;
    }

    @Override
    public int getChannelCount() {
        return 1;
    }

    @Override
    public void consume(byte[] dmxValues) {
        // The & 0xFF reads the byte as 0 to 255, so a stored -1 gives 255. Only the slot at the
        // channel start is read.
        intensity = dmxValues[getChannelStart()] & 0xFF;
    }

    @Override
    public String getTranslationKey() {
        return "block.theatricalextralights.blinderwarm";
    }
}
