// Stand-in (stubs/) for Minecraft's LevelAccessor.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
    boolean m_5776_();
}
