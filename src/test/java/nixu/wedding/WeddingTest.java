/*
 * Drives a fresh ServerLevel through example.Wedding's set and load calls, then checks which item
 * displays remain and what each shows: its first tag, the first string of its custom model data,
 * and its yaw. Each test builds its own level in a field, so displays never carry over between
 * tests. A named placement reaches Block.setPlacedBy, while a null name only changes the state, so
 * named calls create displays and unnamed calls test how existing displays follow a change. The
 * last tests feed displays through addFreshEntity, which runs the mixed-in tracking callback.
 */
package nixu.wedding;

import static example.Wedding.*;
import static net.minecraft.world.level.block.CrossCollisionBlock.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class WeddingTest {
    /**
     * Tags the tests expect on chair bows and on pink pane displays.
     */
    private static final String BOW = "nixu.wedding_chair.bow", PANE_TAG = "nixu.wedding_pane.rose";
    private final ServerLevel level = new ServerLevel();

    /**
     * Every test block sits at y 0, z 0, so x alone picks the position.
     */
    private void set(int x, BlockState state, String name) {
        example.Wedding.set(level, new BlockPos(x, 0, 0), state, name);
    }

    // Each display is listed as its tag, model and yaw.
    private void assertDisplays(String... expected) {
        // Order follows the level's entity list, which keeps insertion order, and getAllEntities
        // first drops discarded displays, so a removed display never shows here; yaw prints as a
        // float, as 180.0.
        assertEquals(List.of(expected), level.getAllEntities().stream()
            .map(display -> display.entityTags().iterator().next() + " " + model(display) + " " + display.getYRot())
            .toList());
    }

    @Test
    void chairGetsBowFromColourName() {
        set(0, QUARTZ, " Boda LILA ");
        set(1, OAK.setValue(TUCKED, true), "boda rosa");
        // setPlacedBy runs at once with an unnamed stack on a position that still holds air.
        OAK.getBlock().setPlacedBy(level, new BlockPos(2, 0, 0), OAK, null, new ItemStack(Items.PAPER));
        set(2, OAK, "boda dorado");
        set(2, new Block("mcwfurnitures:stool_chair").defaultBlockState(), "boda azul");
        // Five placement calls are expected to leave just two bows: the morado one from the padded
        // upper-case name at yaw 0, which is SOUTH, opposite the default facing NORTH, and a plain
        // one at 180, which is NORTH.
        assertDisplays(BOW + " wedding_bow_morado 0.0", BOW + " wedding_bow 180.0");
    }

    @Test
    void pinkGlassKeepsOneDisplay() {
        set(0, GLASS, "boda rosa");
        set(0, GLASS, "boda rosa");
        set(1, GLASS, "Boda Rosa");
        assertDisplays("nixu.wedding_glass.rose wedding_glass 180.0");
    }

    @Test
    void pinkPaneShowsItsConnections() {
        set(0, PANE.setValue(NORTH, true).setValue(WEST, true), "boda rosa");
        // North counts 1 and west 8 in the loop below, so the two connections give 9.
        assertDisplays(PANE_TAG + " wedding_pane_9 180.0");
    }

    @Test
    void paneModelFollowsEachConnection() {
        set(0, PANE, "boda rosa");
        var bits = List.of(NORTH, EAST, SOUTH, WEST);
        for (int i = 0; i < 4; i++) {
            set(0, PANE.setValue(bits.get(i), true), null);
            // Each pass sets exactly one connection on an otherwise bare pane, so the expected
            // models run 1, 2, 4, 8 for north, east, south, west, all on the one display.
            assertDisplays(PANE_TAG + " wedding_pane_" + (1 << i) + " 180.0");
        }
    }

    @Test
    void replacedBlocksLoseTheirDisplays() {
        set(0, GLASS, "boda rosa");
        set(1, PANE, "boda rosa");
        set(2, OAK, "boda verde");
        set(0, PANE, null);
        set(1, GLASS, null);
        assertDisplays(BOW + " wedding_bow_verde 180.0");
        set(2, GLASS, null);
        assertDisplays();
    }

    @Test
    void chairChangeKeepsBowColour() {
        set(0, QUARTZ, "boda rosa");
        set(0, QUARTZ.setValue(HORIZONTAL_FACING, Direction.EAST).setValue(TUCKED, true), null);
        assertDisplays(BOW + " wedding_bow_tucked_rosa 90.0");
        set(0, OAK, null);
        assertDisplays(BOW + " wedding_bow 180.0");
    }

    @Test
    void loaderAppliesEveryMixin() {
        // The nested class is EntityCallbacks, the only one ServerLevel declares; Mixin marks each
        // method it merges with MixinMerged, so the test fails if any of the three targets was
        // left untransformed.
        for (var target : List.of(Block.class, LevelChunk.class, ServerLevel.class.getDeclaredClasses()[0])) {
            assertTrue(Arrays.stream(target.getDeclaredMethods())
                .anyMatch(method -> method.isAnnotationPresent(MixinMerged.class)));
        }
    }

    @Test
    void olderPaneDisplayIsUpgraded() {
        // The display's model lives only in its item model, and load has already run it through
        // the tracking callback before returning.
        var display = load(level, PANE_TAG, "nixu_ramo:wedding_pane_9");
        assertTrue(display.isInvisible());
        // After the upgrade the item model is expected to be air and the model name to sit in
        // custom model data.
        assertEquals("minecraft:air", display.getSlot(0).get().get(DataComponents.ITEM_MODEL).toString());
        assertEquals("wedding_pane_9", model(display));
    }

    @Test
    void olderDisplaysOtherwiseTakeTheirKindsDefault() {
        set(1, PANE.setValue(EAST, true), "boda rosa");
        // A current display tracked again, and one of no kind, stay as they were.
        level.addFreshEntity(level.getAllEntities().get(0));
        load(level, "other", "nixu_ramo:wedding_pane_9");
        // Four connection bits make only 0 to 15, and 16 is expected to fall back to
        // wedding_pane_0.
        load(level, PANE_TAG, "nixu_ramo:wedding_pane_16");
        load(level, PANE_TAG, "other:wedding_pane_3");
        load(level, BOW, "nixu_ramo:wedding_pane_3");
        // The pane display at x 1 was tracked twice, so its wedding_pane_2 appears twice; the
        // display tagged other keeps no custom model data and gives null.
        assertEquals(Arrays.asList("wedding_pane_2", "wedding_pane_2", null, "wedding_pane_0", "wedding_pane_0",
            "wedding_bow"), level.getAllEntities().stream().map(example.Wedding::model).toList());
    }
}
