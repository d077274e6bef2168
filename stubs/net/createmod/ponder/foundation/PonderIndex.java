// Stand-in for Ponder.
package net.createmod.ponder.foundation;
import java.util.*;
import net.createmod.ponder.api.registration.PonderPlugin;
public class PonderIndex {
    public static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }
}
