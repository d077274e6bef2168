// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.neoforged.bus.api.IEventBus;
public class DeferredRegister<R> {
    /**
     * The registry key and namespace are ignored here.
     */
    public static <R> DeferredRegister<R> create(Object key, String namespace) { return new DeferredRegister<>(); }
    public <T extends R> DeferredHolder<R, T> register(String name, Supplier<T> factory) { return new DeferredHolder<>(factory); }
    public void register(IEventBus bus) { bus.post(this); }
}
