// Stand-in for NeoForge.
package net.neoforged.neoforge.energy;
public interface IEnergyStorage {
    int receiveEnergy(int amount, boolean simulate);
    int getEnergyStored();
    int getMaxEnergyStored();
}
