// Stand-in for Create.
package com.simibubi.create.foundation.blockEntity.behaviour.scrollValue;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
public class ScrollValueBehaviour extends BlockEntityBehaviour {
    public int value;
    private int min, max;
    private Consumer<Integer> callback;
    public ScrollValueBehaviour(Component label, Object blockEntity, ValueBoxTransform slot) {}
    public void between(int min, int max) { this.min = min; this.max = max; }
    public void withCallback(Consumer<Integer> callback) { this.callback = callback; }
    public int getValue() { return value; }
    /**
     * Unlike Create, this calls the callback even when the clamped value is unchanged.
     */
    public void setValue(int value) { this.value = Mth.clamp(value, min, max); callback.accept(this.value); }
}
