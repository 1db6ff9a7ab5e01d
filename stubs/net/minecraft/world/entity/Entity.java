// Stand-in (stubs/) for Minecraft's Entity.
package net.minecraft.world.entity;

public class Entity { }
