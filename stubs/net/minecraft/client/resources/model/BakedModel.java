// Stand-in (stubs/) for Minecraft's BakedModel: the model file it was loaded from.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record BakedModel(ResourceLocation location) { }
