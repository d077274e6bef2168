// Stand-in for Ponder.
package net.createmod.ponder.api.scene;
import net.minecraft.core.*;
import net.minecraft.world.phys.Vec3;
public class SceneBuildingUtil {
    public SceneBuildingUtil select() { return this; }
    public SceneBuildingUtil grid() { return this; }
    public SceneBuildingUtil vector() { return this; }
    public Selection layer(int y) { return new Selection("layer " + y); }
    public Selection position(BlockPos pos) { return new Selection(pos.toString()); }
    public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
        return new Selection(new BlockPos(x1, y1, z1) + " to " + new BlockPos(x2, y2, z2));
    }
    public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
    /**
     * Ponder adds 0.5 for the centre; here topOf and blockSurface also return the corner.
     */
    public Vec3 centerOf(BlockPos pos) { return new Vec3(pos.x(), pos.y(), pos.z()); }
    public Vec3 topOf(BlockPos pos) { return centerOf(pos); }
    public Vec3 blockSurface(BlockPos pos, Direction face) { return centerOf(pos); }
}
