// Stand-in for NeoForge.
package net.neoforged.neoforge.energy;
public class EnergyStorage implements IEnergyStorage {
    protected int energy;
    private final int capacity, maxReceive;
    public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
    }
    public int receiveEnergy(int amount, boolean simulate) {
        // A negative amount is returned and subtracted here, while NeoForge returns 0.
        int received = Math.min(amount, Math.min(maxReceive, capacity - energy));
        if (!simulate)
            energy += received;
        return received;
    }
    public int getEnergyStored() { return energy; }
    public int getMaxEnergyStored() { return capacity; }
}
