// Stand-in for Theatrical.
package dev.imabad.theatrical;

public enum TheatricalScreen { GENERIC_PAN_TILT }
