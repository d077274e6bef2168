/*
 * Converts Forge Energy held in a buffer into Create rotation and stress capacity. External energy
 * enters through ConverterEnergyStorage.receiveEnergy, which counts this tick's input. On each
 * server tick, that count is read and reset and the active rate is taken from the stored energy.
 * Stress capacity is then recomputed from that rate and the RPM chosen with the scroll box, and
 * rotation is updated. Finally, FE matching this generator's share of the network's stress is
 * drained. Clients are sent data only when one of the tracked values changes, and write/read
 * persist the same values.
 */
package com.ralvavex.createsumod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;

import dev.engine_room.flywheel.lib.transform.TransformStack;

import java.util.List;

import net.createmod.catnip.lang.LangBuilder;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class FeGeneratorBlockEntity extends GeneratingKineticBlockEntity {
    public static final int DEFAULT_RPM = 16;
    public static final int MAX_RPM = 256;
    /**
     * Denominator of the fill ratio; since the active rate equals stored energy and the buffer
     * holds at most the same amount, a full buffer gives ratio 1.
     */
    public static final int MAX_FE_PER_TICK = 1_000_000_000;
    public static final int ENERGY_BUFFER_CAPACITY = 1_000_000_000;
    public static final int FE_PER_SU = 1;
    /**
     * Both the active rate and the stored energy must reach this, or the effective rate is 0,
     * which zeroes speed, capacity and drain.
     */
    public static final int MINIMUM_FE_TO_RUN = 1_000;
    public static final float MAX_STRESS_UNITS = 8_000_000.0F;

    /**
     * Curve used in getGeneratedStressUnits: 1,000,000 FE stored gives a ratio of 0.001, and
     * 0.001^0.6488 ≈ 0.0113, so about 90,500 SU out of 8,000,000.
     */
    private static final double STRESS_CURVE_EXPONENT = 0.6488;

    /**
     * Inner (non-static) class, so it can update activeFeRate and call setChanged on this block
     * entity.
     */
    private final ConverterEnergyStorage energyStorage = new ConverterEnergyStorage();

    private int feReceivedLastTick;
    private int feConsumedLastTick;
    private int activeFeRate;
    /**
     * Stress capacity per RPM, as returned to Create; total SU equals this times the absolute
     * speed.
     */
    private float baseStressCapacity;
    public ScrollValueBehaviour generatedSpeed;

    public FeGeneratorBlockEntity(BlockPos pos, BlockState state) {
        this(createsumod.FE_GENERATOR_BLOCK_ENTITY.get(), pos, state);
    }

    public FeGeneratorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public IEnergyStorage getEnergyStorage() {
        return energyStorage;
    }

    private static LangBuilder lang() {
        return new LangBuilder("createsumod");
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        super.addBehaviours(behaviours);
        // Sets the RPM from -256 to 256, starting at 16; the sign picks the rotation direction.
        generatedSpeed = new ScrollValueBehaviour(
                Component.translatable("kinetics.createsumod.fe_generator.rotation_speed"),
                this,
                new FeGeneratorValueBox()
        );
        generatedSpeed.between(-MAX_RPM, MAX_RPM);
        generatedSpeed.value = DEFAULT_RPM;
        // Capacity is SU divided by RPM, so an RPM change must recompute capacity before the
        // rotation is pushed to the network.
        generatedSpeed.withCallback(i -> {
            recalculateOutput();
            updateGeneratedRotation();
        });
        behaviours.add(generatedSpeed);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Pushes the speed derived from loaded state to the kinetic network once the block entity
        // is set up.
        updateGeneratedRotation();
    }

    @Override
    public void tick() {
        super.tick();
        // Energy accounting runs only on the server; clients get the results through sendData and
        // read.
        if (level == null || level.isClientSide)
            return;

        int received = energyStorage.consumeReceivedThisTick();
        // Old values are captured before updating, so the change check below can compare against
        // them.
        int previousActiveFeRate = activeFeRate;
        float previousStressCapacity = baseStressCapacity;
        updateInputRate(received);
        recalculateOutput();
        updateGeneratedRotation();

        // Drains only after capacity is updated, using the inherited network stress, capacity and
        // speed fields.
        int consumed = energyStorage.consumeForStress(getDeliveredStressUnits());
        // Skips the client sync when nothing changed. The last-tick fields are only written here,
        // so they always match what was last sent.
        if (received == feReceivedLastTick && consumed == feConsumedLastTick && previousActiveFeRate == activeFeRate
                && Mth.equal(previousStressCapacity, baseStressCapacity))
            return;

        feReceivedLastTick = received;
        feConsumedLastTick = consumed;
        sendData();
    }

    @Override
    public float getGeneratedSpeed() {
        // Speed is 0 if the block has been replaced, the scroll behaviour is not created yet, or
        // the effective FE rate is 0. Otherwise the signed RPM is turned into a direction from
        // FACING.
        if (!getBlockState().is(createsumod.FE_GENERATOR.get()) || generatedSpeed == null || getEffectiveFeRate() <= 0)
            return 0;
        return convertToDirection(generatedSpeed.getValue(), getBlockState().getValue(FeGeneratorBlock.FACING));
    }

    @Override
    public float calculateAddedStressCapacity() {
        // Records the value in the inherited lastCapacityProvided as well as returning it.
        lastCapacityProvided = baseStressCapacity;
        return baseStressCapacity;
    }

    @Override
    public boolean addToGoggleTooltip(List tooltip, boolean isPlayerSneaking) {
        boolean added = super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        // Without stress display, only the base tooltip lines are kept; otherwise four label/value
        // pairs are added and true is returned.
        if (!IRotate.StressImpact.isEnabled())
            return added;

        lang().add(Component.translatable("tooltip.createsumod.fe_input"))
                .style(ChatFormatting.GRAY)
                .forGoggles(tooltip);
        lang().text(String.format("%,d", feReceivedLastTick))
                .add(lang().text(" FE/t"))
                .style(ChatFormatting.AQUA)
                .forGoggles(tooltip, 1);

        lang().add(Component.translatable("tooltip.createsumod.fe_rate"))
                .style(ChatFormatting.GRAY)
                .forGoggles(tooltip);
        lang().text(String.format("%,d", activeFeRate))
                .add(lang().text(" FE/t"))
                .style(ChatFormatting.AQUA)
                .forGoggles(tooltip, 1);

        lang().add(Component.translatable("tooltip.createsumod.generated_su"))
                .style(ChatFormatting.GRAY)
                .forGoggles(tooltip);
        // Total SU from the curve, not the per-RPM capacity stored in baseStressCapacity.
        lang().text(String.format("%,.0f", getGeneratedStressUnits()))
                .add(lang().text(" SU"))
                .style(ChatFormatting.AQUA)
                .forGoggles(tooltip, 1);

        lang().add(Component.translatable("tooltip.createsumod.fe_consumed"))
                .style(ChatFormatting.GRAY)
                .forGoggles(tooltip);
        lang().text(String.format("%,d", feConsumedLastTick))
                .add(lang().text(" FE/t"))
                .style(ChatFormatting.AQUA)
                .forGoggles(tooltip, 1);

        return true;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        tag.putInt("FeReceivedLastTick", feReceivedLastTick);
        tag.putInt("FeConsumedLastTick", feConsumedLastTick);
        tag.putInt("ActiveFeRate", activeFeRate);
        tag.putInt("EnergyStored", energyStorage.getEnergyStored());
        tag.putFloat("BaseStressCapacity", baseStressCapacity);
        super.write(tag, registries, clientPacket);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        feReceivedLastTick = tag.getInt("FeReceivedLastTick");
        feConsumedLastTick = tag.getInt("FeConsumedLastTick");
        activeFeRate = tag.getInt("ActiveFeRate");
        // Goes through the clamping setter, so an out-of-range saved value ends up between 0 and
        // the buffer size.
        energyStorage.setEnergyStored(tag.getInt("EnergyStored"));
        baseStressCapacity = tag.getFloat("BaseStressCapacity");
        super.read(tag, registries, clientPacket);
    }

    private void updateInputRate(int received) {
        // The active rate follows the buffered energy, not this tick's input.
        activeFeRate = energyStorage.getEnergyStored();
    }

    /**
     * Example: about 90,500 SU at 16 RPM stores about 5,657 per RPM. Zero RPM or zero effective
     * rate sets 0, avoiding a division by zero.
     */
    private void recalculateOutput() {
        float rpm = generatedSpeed == null ? DEFAULT_RPM : Math.abs(generatedSpeed.getValue());
        int effectiveFeRate = getEffectiveFeRate();

        if (effectiveFeRate <= 0 || Mth.equal(rpm, 0.0F)) {
            baseStressCapacity = 0;
            return;
        }

        baseStressCapacity = getGeneratedStressUnits() / rpm;
    }

    private int getEffectiveFeRate() {
        return activeFeRate >= MINIMUM_FE_TO_RUN && energyStorage.getEnergyStored() >= MINIMUM_FE_TO_RUN
                ? activeFeRate
                : 0;
    }

    private float getGeneratedStressUnits() {
        int storedEnergy = getEffectiveFeRate();
        if (storedEnergy <= 0)
            return 0;

        double fillRatio = Mth.clamp(storedEnergy / (double) MAX_FE_PER_TICK, 0.0, 1.0);
        // The result is bounded to 1..8,000,000 SU whenever the effective rate is positive; the
        // smallest running input of 1,000 FE gives about 1,024 SU.
        return (float) Math.max(1.0, Math.min(MAX_STRESS_UNITS, MAX_STRESS_UNITS * Math.pow(fillRatio, STRESS_CURVE_EXPONENT)));
    }

    private float getDeliveredStressUnits() {
        // Only this generator's share of the network's stress is charged.
        return capacity <= 0 ? 0 : Math.min(stress, capacity) * (baseStressCapacity * Math.abs(speed) / capacity);
    }

    /**
     * Places the scroll value box: horizontal facings show it on the top face only, and vertical
     * facings show it on any horizontal side.
     */
    static class FeGeneratorValueBox extends ValueBoxTransform.Sided {
        @Override
        protected Vec3 getSouthLocation() {
            return new Vec3(0.5, 0.78, 1.01);
        }

        @Override
        public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
            if (getSide() == Direction.UP)
                return new Vec3(0.5, 0.97, 0.5);
            return super.getLocalOffset(level, pos, state);
        }

        @Override
        public void rotate(LevelAccessor level, BlockPos pos, BlockState state, PoseStack ms) {
            super.rotate(level, pos, state, ms);
            Direction facing = state.getValue(FeGeneratorBlock.FACING);
            // On the top face of a horizontal generator, the box label is turned to line up with
            // the output direction.
            if (facing.getAxis() != Direction.Axis.Y && getSide() == Direction.UP)
                TransformStack.of(ms)
                        .rotateZDegrees(-facing.toYRot() + 180);
        }

        @Override
        protected boolean isSideActive(BlockState state, Direction direction) {
            Direction facing = state.getValue(FeGeneratorBlock.FACING);
            if (facing.getAxis() != Direction.Axis.Y)
                return direction == Direction.UP;
            return direction.getAxis().isHorizontal();
        }
    }

    private class ConverterEnergyStorage extends EnergyStorage {
        private int receivedThisTick;

        private ConverterEnergyStorage() {
            // Receive limit equals capacity and extract limit is 0, so outside callers cannot pull
            // energy. Internal drain edits the energy field directly in consumeForStress.
            super(ENERGY_BUFFER_CAPACITY, ENERGY_BUFFER_CAPACITY, 0);
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int received = super.receiveEnergy(maxReceive, simulate);
            if (received > 0 && !simulate) {
                // Adds in long to avoid int overflow across several receives in one tick, capped
                // at the buffer size.
                receivedThisTick = (int) Math.min(ENERGY_BUFFER_CAPACITY, (long) receivedThisTick + received);
                activeFeRate = Math.min(receivedThisTick, MAX_FE_PER_TICK);
                setChanged();
            }
            return received;
        }

        /**
         * Returns the tick's input and resets it, so each tick counts only its own receives.
         */
        private int consumeReceivedThisTick() {
            int received = receivedThisTick;
            receivedThisTick = 0;
            return received;
        }

        private int consumeForStress(float stressUnitsUsed) {
            if (stressUnitsUsed <= 0)
                return 0;

            // With 1 FE per SU, 1,600.2 SU rounds up to 1,601 FE, then it is limited by the
            // effective rate and the energy stored.
            long requested = (long) Math.ceil(stressUnitsUsed * FE_PER_SU);
            int consumed = (int) Math.min(requested, Math.min(getEffectiveFeRate(), this.energy));

            this.energy -= consumed;
            return consumed;
        }

        private void setEnergyStored(int energy) {
            this.energy = Mth.clamp(energy, 0, getMaxEnergyStored());
        }
    }
}
