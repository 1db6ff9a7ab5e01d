// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    /**
     * Always the origin here, unlike Minecraft's camera position.
     */
    public Vec3 m_90583_() { return new Vec3(0, 0, 0); }
}
