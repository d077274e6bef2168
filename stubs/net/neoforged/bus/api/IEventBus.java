// Stand-in for NeoForge.
package net.neoforged.bus.api;
import java.util.*;
import java.util.function.Consumer;
public class IEventBus {
    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();
    public <T> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add((Consumer<Object>) listener);
    }
    /**
     * Only listeners for the event's exact class run here, while NeoForge also reaches listeners
     * of its supertypes.
     */
    public void post(Object event) { listeners.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event)); }
}
