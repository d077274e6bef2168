/*
 * Scripts the Ponder scene for the FE generator. It builds a 5-wide base plate, a west-facing
 * generator at (3,1,2), and an X-axis shaft line from x 0 to 2. It reveals them in steps with
 * timed text, a right-click hint, and a scroll-input hint. It changes the displayed speed from the
 * default RPM to 64, then ends the scene. The idle calls set the pacing, and each one follows its
 * text so the text can be read before the next step.
 */
package com.ralvavex.createsumod;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class FeGeneratorPonderScenes {
    public static void feGenerator(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);
        scene.title("fe_generator", "Converting FE into Create Stress Units");
        scene.configureBasePlate(0, 0, 5);
        scene.scaleSceneView(.85f);
        scene.world().showSection(util.select().layer(0), Direction.UP);

        BlockPos generatorPos = util.grid().at(3, 1, 2);
        Selection generator = util.select().position(generatorPos);
        // Covers the three blocks between the west edge of the plate and the generator, so the
        // output rod lines up with them.
        Selection shaftLine = util.select().fromTo(0, 1, 2, 2, 1, 2);

        BlockState generatorState = createsumod.FE_GENERATOR.get()
                .defaultBlockState()
                .setValue(FeGeneratorBlock.FACING, Direction.WEST);
        BlockState shaftState = AllBlocks.SHAFT.getDefaultState()
                .setValue(BlockStateProperties.AXIS, Direction.Axis.X);

        // Blocks are placed first and shown later with showSection, so they appear with the
        // animation rather than all at once.
        scene.world().setBlocks(generator, generatorState, false);
        scene.world().setBlocks(shaftLine, shaftState, false);
        scene.idle(5);

        scene.world().showSection(generator, Direction.DOWN);
        scene.idle(10);

        scene.overlay().showText(70)
                .text("The FE Generator turns Forge Energy into Create rotational power.")
                .colored(PonderPalette.BLUE)
                .placeNearTarget()
                .pointAt(util.vector().centerOf(generatorPos));
        scene.idle(80);

        // Right-click with redstone on the top face, shown as a hint for feeding energy into the
        // block.
        scene.overlay().showControls(util.vector().blockSurface(generatorPos, Direction.UP), Pointing.DOWN, 50)
                .withItem(new ItemStack(Items.REDSTONE))
                .rightClick();
        scene.overlay().showText(70)
                .text("Feed FE into any side of the block. More FE/t provides more stress capacity.")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().blockSurface(generatorPos, Direction.UP));
        scene.idle(75);

        scene.world().showSection(shaftLine, Direction.EAST);
        scene.idle(10);
        // The speeds here are set only for display and are not worked out from FE.
        scene.world().setKineticSpeed(generator.add(shaftLine), FeGeneratorBlockEntity.DEFAULT_RPM);
        scene.effects().rotationDirectionIndicator(generatorPos);
        scene.effects().rotationSpeedIndicator(util.grid().at(1, 1, 2));

        scene.overlay().showText(75)
                .text("Attach Create shafts, gearboxes, or machines to the small output rod.")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().blockSurface(generatorPos, Direction.WEST));
        scene.idle(85);

        // Highlights the top-face scroll box, which matches FeGeneratorValueBox for a horizontal
        // facing.
        scene.overlay().showCenteredScrollInput(generatorPos, Direction.UP, 50);
        scene.overlay().showText(80)
                .text("Use the value box to choose the RPM. It starts at 16 RPM by default.")
                .colored(PonderPalette.WHITE)
                .placeNearTarget()
                .pointAt(util.vector().topOf(generatorPos));
        scene.idle(45);

        // Jumps to 64 RPM to show the effect of turning the value box.
        scene.world().setKineticSpeed(generator.add(shaftLine), 64);
        scene.effects().rotationSpeedIndicator(generatorPos);
        scene.idle(45);

        // The numbers follow the block entity: at most 8,000,000 SU, drained at 1 FE per SU.
        scene.overlay().showText(90)
                .text("RPM controls speed. FE input controls stress capacity: using 8 million SU consumes 8 million FE/t.")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().centerOf(generatorPos));
        scene.idle(90);

        scene.markAsFinished();
    }
}
