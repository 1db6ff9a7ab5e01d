// Stand-in for Theatrical.
package dev.imabad.theatrical.blockentities.light;

import dev.imabad.theatrical.api.Fixture;
import dev.imabad.theatrical.blocks.HangableBlock;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseLightBlockEntity extends BlockEntity {
    protected int pan, tilt, prevPan, prevTilt, colour;
    protected float intensity, prevIntensity;
    public BaseLightBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public abstract Fixture getFixture();
    public int getPan() { return pan; }
    public int getPrevPan() { return prevPan; }
    public int getTilt() { return tilt; }
    public int getPrevTilt() { return prevTilt; }
    public float getIntensity() { return intensity; }
    public float getPrevIntensity() { return prevIntensity; }
    public int getColour() { return colour; }

    /** The block this light hangs from, if it hangs from one. */
    public Optional<BlockState> getSupportingStructure() {
        BlockState state = m_58900_();
        if (f_58857_ == null || !state.m_61143_(HangableBlock.HANGING)) {
            return Optional.empty();
        }
        BlockState support = f_58857_.m_8055_(m_58899_().m_121945_(state.m_61143_(HangableBlock.HANG_DIRECTION)));
        return support.m_60795_() ? Optional.empty() : Optional.of(support);
    }

    /** Keeps this tick's values as the previous ones, for blending between ticks. */
    public void tick() { prevPan = pan; prevTilt = tilt; prevIntensity = intensity; }

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) { ((BaseLightBlockEntity) blockEntity).tick(); }
}
