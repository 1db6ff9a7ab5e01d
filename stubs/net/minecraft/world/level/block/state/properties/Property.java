// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

/**
 * Holds a default, which Minecraft's property lacks.
 */
public record Property<T>(String name, T defaultValue) {
    @Override
    public String toString() { return name; }
}
