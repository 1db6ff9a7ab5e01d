package com.github.galvatia.theatricalextralights.blockentities;

import com.github.galvatia.theatricalextralights.TheatricalExtraLights;
import dev.imabad.theatrical.api.Fixture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/** A fixture whose static, pan and tilt models are block/NAME_static, _pan and _tilt. */
public class ExtraLightsFixture extends Fixture {
    /** The two x8 PARs share one body. */
    public static final ExtraLightsFixture X8PAR = new ExtraLightsFixture("x8par", 0.5f);
    public static final ExtraLightsFixture BLINDERWARM = new ExtraLightsFixture("blinderwarm", 0.68f);
    public static final ExtraLightsFixture MAC_VIP = new ExtraLightsFixture("mac_vip", 0.77f);

    private static final float[] PAN_ROTATION_POSITION = {0.5f, 0.5f, 0.5f};
    private static final float[] TRANSFORMS = {0, 0, 0};

    private final String name;
    private final float[] tiltRotationPosition;

    /** Each fixture pans about its centre and tilts about the centre line at tiltHeight. */
    public ExtraLightsFixture(String name, float tiltHeight) {
        this.name = name;
        this.tiltRotationPosition = new float[]{0.5f, tiltHeight, 0.5f};
    }

    @Override
    public ResourceLocation getStaticModel() {
        return model("static");
    }

    @Override
    public ResourceLocation getPanModel() {
        return model("pan");
    }

    @Override
    public ResourceLocation getTiltModel() {
        return model("tilt");
    }

    private ResourceLocation model(String part) {
        return new ResourceLocation(TheatricalExtraLights.MODID, "block/" + name + "_" + part);
    }

    /** The fixtures sit flush on whatever holds them. */
    @Override
    public float[] getTransforms(BlockState fixtureState, BlockState supportingState) {
        return TRANSFORMS;
    }

    @Override
    public float[] getPanRotationPosition() {
        return PAN_ROTATION_POSITION;
    }

    @Override
    public float[] getTiltRotationPosition() {
        return tiltRotationPosition;
    }
}
