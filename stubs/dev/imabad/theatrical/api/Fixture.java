// Stand-in for Theatrical.
package dev.imabad.theatrical.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fixture {
    public abstract ResourceLocation getStaticModel();
    public abstract ResourceLocation getPanModel();
    public abstract ResourceLocation getTiltModel();
    public abstract float[] getTransforms(BlockState fixtureState, BlockState supportingState);
    public abstract float[] getPanRotationPosition();
    public abstract float[] getTiltRotationPosition();
}
