// Stand-in for Theatrical.
package dev.imabad.theatrical.blockentities.light;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseDMXConsumerLightBlockEntity extends BaseLightBlockEntity {
    private int channelStart;
    public BaseDMXConsumerLightBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** Index of this light's first channel in the universe. */
    public int getChannelStart() { return channelStart; }
    public abstract int getChannelCount();

    /** Takes the values of a whole universe, and reads this light's channels from it. */
    public abstract void consume(byte[] dmxValues);
    public abstract String getTranslationKey();
}
