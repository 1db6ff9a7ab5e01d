// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    public final String name;
    public final T defaultValue;

    public Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() { return name; }
}
