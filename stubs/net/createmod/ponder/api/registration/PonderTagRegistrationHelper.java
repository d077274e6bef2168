// Stand-in for Ponder.
package net.createmod.ponder.api.registration;
import java.util.*;
public class PonderTagRegistrationHelper<T> {
    public final Map<T, List<T>> tags = new HashMap<>();
    public List<T> addToTag(T tag) { return tags.computeIfAbsent(tag, key -> new ArrayList<>()); }
}
