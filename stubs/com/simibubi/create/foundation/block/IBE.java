// Stand-in for Create.
package com.simibubi.create.foundation.block;
import net.minecraft.world.level.block.entity.BlockEntityType;
public interface IBE<T> {
    Class<T> getBlockEntityClass();
    BlockEntityType<? extends T> getBlockEntityType();
}
