// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    /**
     * Air has a null block in this stub, unlike Minecraft's air.
     */
    public static final BlockState AIR = new BlockState(null, Map.of());
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) { this.block = block; this.values = values; }

    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == null; }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) { throw new IllegalArgumentException("Cannot get property " + property + " of " + this); }
        return (T) values.get(property);
    }

    /**
     * Takes any value; Minecraft rejects ones the property disallows.
     */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        m_61143_(property);
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() { return m_60795_() ? "air" : values.toString(); }
}
