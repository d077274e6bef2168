// Stand-in for Ponder.
package net.createmod.ponder.api.registration;
import java.util.*;
import java.util.function.BiConsumer;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.ResourceLocation;
public class PonderSceneRegistrationHelper<T> {
    public final List<StoryBoard<T>> storyBoards = new ArrayList<>();
    public void addStoryBoard(T id, ResourceLocation schematic, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard, T... tags) {
        storyBoards.add(new StoryBoard<>(id, schematic, storyBoard, List.of(tags)));
    }
    public record StoryBoard<T>(T id, ResourceLocation schematic, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard, List<T> tags) {}
}
