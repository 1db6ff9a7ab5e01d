// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    public void register(ResourceLocation name, V value) { values.put(name, value); }
    public V getValue(ResourceLocation name) { return values.get(name); }
}
