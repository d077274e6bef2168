// Stand-in for Create.
package com.simibubi.create.foundation.ponder;
import net.createmod.ponder.api.scene.SceneBuilder;
public class CreateSceneBuilder extends SceneBuilder {
    public CreateSceneBuilder(SceneBuilder scene) { lines = scene.lines; }
}
