// Stand-in for Create.
package com.simibubi.create.content.kinetics.base;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
public abstract class GeneratingKineticBlockEntity {
    public Level level;
    public float speed, stress, capacity, lastCapacityProvided;
    private final BlockPos pos;
    private final BlockState state;
    private boolean initialized;
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
        addBehaviours(new ArrayList<>());
    }
    public Level getLevel() { return level; }
    public BlockPos getBlockPos() { return pos; }
    public BlockState getBlockState() { return state; }
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}
    public void initialize() {}
    public boolean addToGoggleTooltip(List tooltip, boolean isPlayerSneaking) { return false; }
    public void sendData() {}
    public void setChanged() {}
    public void tick() {
        if (!initialized) { initialized = true; initialize(); }
    }
    public abstract float getGeneratedSpeed();
    public abstract float calculateAddedStressCapacity();
    /**
     * Create's version also moves the block entity between kinetic networks; this one only sets
     * speed, and sets capacity as the added capacity times |speed|.
     */
    public void updateGeneratedRotation() {
        speed = getGeneratedSpeed();
        capacity = calculateAddedStressCapacity() * Math.abs(speed);
    }
    public static float convertToDirection(float speed, Direction direction) {
        return direction.getStepX() + direction.getStepY() + direction.getStepZ() > 0 ? speed : -speed;
    }
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}
    public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        write(tag, registries, false);
        return tag;
    }
    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
}
