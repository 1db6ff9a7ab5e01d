// Stand-in (stubs/) for Minecraft's BlockHitResult: the mod only passes it on.
package net.minecraft.world.phys;

public class BlockHitResult { }
