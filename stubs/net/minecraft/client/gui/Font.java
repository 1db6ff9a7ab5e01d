// Stand-in (stubs/) for Minecraft's Font.
package net.minecraft.client.gui;

public class Font { }
