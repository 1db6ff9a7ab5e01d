// Stand-in (stubs/) for Minecraft's EntityType.
package net.minecraft.world.entity;

public class EntityType<T> { }
