// Stand-in for Ponder.
package net.createmod.ponder.api.scene;
import java.util.*;
import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
public class SceneBuilder {
    public List<String> lines = new ArrayList<>();
    /**
     * Ponder hands out separate world, overlay and effects builders; here each returns this
     * builder itself.
     */
    public SceneBuilder world() { return this; }
    public SceneBuilder overlay() { return this; }
    public SceneBuilder effects() { return this; }
    public void title(String id, String title) { lines.add("title " + id + ": " + title); }
    /**
     * Ponder sets up the scene here, but this stub does nothing.
     */
    public void configureBasePlate(int x, int z, int size) {}
    public void scaleSceneView(float scale) {}
    public void idle(int ticks) { lines.add("idle " + ticks); }
    public void markAsFinished() { lines.add("finished"); }
    public void showSection(Selection selection, Direction direction) {}
    public void setBlocks(Selection selection, BlockState state, boolean particles) { lines.add("set " + selection + " to " + state); }
    public void setKineticSpeed(Selection selection, float speed) { lines.add("speed " + speed + " at " + selection); }
    public void rotationDirectionIndicator(BlockPos pos) {}
    public void rotationSpeedIndicator(BlockPos pos) {}
    public void showCenteredScrollInput(BlockPos pos, Direction side, int ticks) {}
    public Element showText(int ticks) { return new Element(); }
    public Element showControls(Vec3 location, Pointing pointing, int ticks) { return new Element(); }
    public class Element {
        public Element text(String text) { lines.add("text: " + text); return this; }
        public Element colored(PonderPalette color) { return this; }
        public Element placeNearTarget() { return this; }
        public Element pointAt(Vec3 location) { return this; }
        public Element withItem(ItemStack stack) { return this; }
        public Element rightClick() { return this; }
    }
}
