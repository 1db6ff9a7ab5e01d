// Stand-in (stubs/) for Minecraft's VoxelShape: one box, or none.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public boolean m_83281_() { return minX >= maxX || minY >= maxY || minZ >= maxZ; }

    @Override
    public String toString() { return m_83281_() ? "empty" : "box " + minX + "," + minY + "," + minZ + " to " + maxX + "," + maxY + "," + maxZ; }
}
