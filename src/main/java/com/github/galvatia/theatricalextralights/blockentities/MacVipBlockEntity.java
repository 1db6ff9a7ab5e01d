package com.github.galvatia.theatricalextralights.blockentities;

import dev.imabad.theatrical.api.Fixture;
import dev.imabad.theatrical.blockentities.light.BaseDMXConsumerLightBlockEntity;
import dev.imabad.theatrical.blocks.light.BaseLightBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A moving head on nine DMX channels: pan, tilt, intensity, red, green, blue, zoom, gobo and gobo
 * spin. The gobo turns by the spin value every tick.
 */
public class MacVipBlockEntity extends BaseDMXConsumerLightBlockEntity {
    /** The farthest a beam reaches, in blocks. */
    public static final int MAX_DISTANCE = 20;

    private int zoom, prevZoom, gobo, goboSpin;
    private float goboRotation;

    public MacVipBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntities.MAC_VIP.get(), pos, state);
    }

    @Override
    public Fixture getFixture() {
        return ExtraLightsFixture.MAC_VIP;
    }

    @Override
    public int getChannelCount() {
        return 9;
    }

    /** Pan runs over 0 to 360 degrees, tilt over -90 to 90. */
    @Override
    public void consume(byte[] dmxValues) {
        int start = getChannelStart();
        pan = (dmxValues[start] & 0xFF) * 360 / 255;
        tilt = (dmxValues[start + 1] & 0xFF) * 180 / 255 - 90;
        intensity = dmxValues[start + 2] & 0xFF;
        colour = (dmxValues[start + 3] & 0xFF) << 16 | (dmxValues[start + 4] & 0xFF) << 8 | dmxValues[start + 5] & 0xFF;
        zoom = dmxValues[start + 6] & 0xFF;
        gobo = dmxValues[start + 7] & 0xFF;
        goboSpin = dmxValues[start + 8] & 0xFF;
    }

    @Override
    public void tick() {
        super.tick();
        prevZoom = zoom;
        goboRotation = (goboRotation + goboSpin) % 360;
    }

    @Override
    public String getTranslationKey() {
        return "block.theatricalextralights.mac_vip";
    }

    /** Blocks of air in front of the light, up to the first solid block or MAX_DISTANCE. */
    public double getDistance() {
        Direction facing = m_58900_().m_61143_(BaseLightBlock.FACING);
        BlockPos at = m_58899_();
        for (int distance = 1; distance <= MAX_DISTANCE; distance++) {
            at = at.m_121945_(facing);
            if (!m_58904_().m_8055_(at).m_60795_()) {
                return distance - 1;
            }
        }
        return MAX_DISTANCE;
    }

    public int getZoom() {
        return zoom;
    }

    public int getPrevZoom() {
        return prevZoom;
    }

    public int getGobo() {
        return gobo;
    }

    public int getGoboSpin() {
        return goboSpin;
    }

    public float getGoboRotation() {
        return goboRotation;
    }
}
