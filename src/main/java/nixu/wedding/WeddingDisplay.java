/*
 * Spawns, updates and removes invisible item display entities that decorate single blocks, one
 * constant per decoration kind. Each display sits at a block centre, carries its kind's tag and
 * holds a paper stack whose first custom model data string names the model to draw. add clears
 * tagged displays at the position before spawning, find matches exact block position plus tag, and
 * the refreshes rewrite the stack only when that string differs.
 */
package nixu.wedding;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public enum WeddingDisplay {
    /**
     * Each constant pairs the tag that identifies its displays with its default model string.
     */
    CHAIR_BOW("nixu.wedding_chair.bow", "wedding_bow"),
    STAINED_GLASS("nixu.wedding_glass.rose", "wedding_glass"),
    STAINED_PANE("nixu.wedding_pane.rose", "wedding_pane_0");

    /**
     * Compared exactly against the item's custom name, without trimming or case folding.
     */
    public static final String NAME = "boda rosa";
    /**
     * Hides the paper itself; during upgrade it also marks a stack as already converted.
     */
    private static final Identifier EMPTY_ITEM_MODEL = Identifier.withDefaultNamespace("air");

    private final String tag;
    private final String model;

    WeddingDisplay(String tag, String model) {
        this.tag = tag;
        this.model = model;
    }

    public static boolean matches(ItemStack stack) {
        var name = stack.getCustomName();
        return name != null && NAME.equals(name.getString());
    }

    public void add(ServerLevel level, BlockPos pos, float yaw) {
        add(level, pos, yaw, model);
    }

    public void addPane(ServerLevel level, BlockPos pos, BlockState state) {
        add(level, pos, 180.0f, paneModel(state));
    }

    public void refreshPane(ServerLevel level, BlockPos pos, BlockState state) {
        var expected = paneModel(state);

        for (var display : find(level, pos)) {
            var data = display.getSlot(0)
                .get()
                .get(DataComponents.CUSTOM_MODEL_DATA);

            // A missing component or a different string triggers a rewrite, so a pane whose model
            // already matches needs no slot write.
            if (data == null || !expected.equals(data.getString(0))) {
                display.getSlot(0).set(stackFor(expected));
            }
        }
    }

    // Connection bits: north = 1, east = 2, south = 4, west = 8.
    private static String paneModel(BlockState state) {
        // For north and west links, 1 | 8 = 9 gives wedding_pane_9; results run from 0 to 15.
        int mask = (state.getValue(CrossCollisionBlock.NORTH) ? 1 : 0)
            | (state.getValue(CrossCollisionBlock.EAST) ? 2 : 0)
            | (state.getValue(CrossCollisionBlock.SOUTH) ? 4 : 0)
            | (state.getValue(CrossCollisionBlock.WEST) ? 8 : 0);

        return "wedding_pane_" + mask;
    }

    public void add(ServerLevel level, BlockPos pos, float yaw, String modelName) {
        // Clearing first keeps repeated calls at one block from stacking displays.
        remove(level, pos);
        var display = new Display.ItemDisplay(EntityTypes.ITEM_DISPLAY, level);
        display.getSlot(0).set(stackFor(modelName));
        display.addTag(tag);
        display.setInvisible(true);
        display.snapTo(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, yaw, 0.0f);
        level.addFreshEntity(display);
    }

    public static void upgradeTrackedEntity(Entity entity) {
        if (!(entity instanceof Display.ItemDisplay display) || entity.entityTags().isEmpty()) return;

        for (var kind : values()) {
            if (!display.entityTags().contains(kind.tag)) continue;
            display.setInvisible(true);
            var model = display.getSlot(0).get().get(DataComponents.ITEM_MODEL);
            // Stacks already using the air model are skipped; others, including ones with no item
            // model, get a string from legacyModel. The first matching kind wins.
            if (!EMPTY_ITEM_MODEL.equals(model)) display.getSlot(0).set(stackFor(kind.legacyModel(model)));
            return;
        }
    }

    /**
     * A pane whose old model path is wedding_pane_12 in the expected namespace keeps that path;
     * any other id, or a null one, falls back to the kind's default.
     */
    private String legacyModel(Identifier model) {
        return this == STAINED_PANE && model != null
            && model.getNamespace().equals("nixu_ramo")
            && model.getPath().matches("wedding_pane_(?:[0-9]|1[0-5])")
            ? model.getPath() : this.model;
    }

    public void refreshBow(
        ServerLevel level,
        BlockPos pos,
        float yaw,
        UnaryOperator<String> modelForColor
    ) {
        for (var display : find(level, pos)) {
            var data = display.getSlot(0)
                .get()
                .get(DataComponents.CUSTOM_MODEL_DATA);

            var current = data == null ? null : data.getString(0);

            // wedding_bow_tucked_azul and wedding_bow_azul both yield azul; no string or plain
            // wedding_bow yields rosa.
            var color = current == null || current.equals("wedding_bow")
                ? "rosa"
                : current.replaceFirst(
                "^wedding_bow_(?:tucked_)?",
                ""
            );

            var expected = modelForColor.apply(color);

            if (!expected.equals(current)) {
                display.getSlot(0).set(stackFor(expected));
            }

            // Yaw is reapplied even when the model is unchanged, so the bow follows a turned
            // chair.
            display.snapTo(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, yaw, 0.0f);
        }
    }

    public void remove(ServerLevel level, BlockPos pos) {
        for (var display : find(level, pos)) {
            display.discard();
        }
    }

    private List<Display.ItemDisplay> find(ServerLevel level, BlockPos pos) {
        // The predicate also requires an exact block position and this kind's tag, so other kinds
        // at the same block are untouched.
        return level.getEntitiesOfClass(Display.ItemDisplay.class,
            new AABB(pos),
            display -> display.blockPosition().equals(pos) && display.entityTags().contains(tag)
        );
    }

    private static ItemStack stackFor(String modelName) {
        var stack = new ItemStack(Items.PAPER);

        stack.set(DataComponents.ITEM_MODEL, EMPTY_ITEM_MODEL);

        stack.set(
            DataComponents.CUSTOM_MODEL_DATA,
            new CustomModelData(
                List.of(),
                List.of(),
                List.of(modelName),
                List.of()
            )
        );

        return stack;
    }
}
