// Stand-in for Catnip.
package net.createmod.catnip.math;
public enum Pointing { DOWN }
