// Stand-in (stubs/) for Theatrical's TheatricalScreen.
package dev.imabad.theatrical;

public enum TheatricalScreen { GENERIC_PAN_TILT }
