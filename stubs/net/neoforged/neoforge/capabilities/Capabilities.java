// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;
public class Capabilities {
    public static class EnergyStorage {
        public static final Object BLOCK = "neoforge:energy";
    }
}
