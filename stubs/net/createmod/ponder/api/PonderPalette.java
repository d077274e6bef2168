// Stand-in for Ponder.
package net.createmod.ponder.api;
public enum PonderPalette { WHITE, BLUE, GREEN, MEDIUM, RED }
