// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a location; Minecraft's is an interface.
 */
public record BakedModel(ResourceLocation location) { }
