// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter getter, BlockPos pos, A argument);
    }

    /**
     * Every setter ignores its argument and returns the same object; Minecraft's properties record
     * them.
     */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60999_() { return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60922_(StateArgumentPredicate<net.minecraft.world.entity.EntityType<?>> isValidSpawn) { return this; }
        public Properties m_284180_(MapColor mapColor) { return this; }
        public Properties m_60918_(SoundType soundType) { return this; }
        public Properties m_278166_(PushReaction pushReaction) { return this; }
    }
}
