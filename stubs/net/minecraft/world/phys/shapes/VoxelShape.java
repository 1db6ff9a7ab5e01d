// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

/**
 * Holds one box; Minecraft's shapes can hold many.
 */
public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { }
