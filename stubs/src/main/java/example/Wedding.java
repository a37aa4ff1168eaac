// Stand-in for the game in the example and tests: it places and changes blocks as players do.
package example;

import static net.minecraft.core.Direction.EAST;
import static net.minecraft.world.level.block.CrossCollisionBlock.NORTH;
import static net.minecraft.world.level.block.CrossCollisionBlock.WEST;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class Wedding {
    public static final BooleanProperty TUCKED = new BooleanProperty("tucked");
    public static final BlockState QUARTZ =
        new Block("pfm:quartz_chair_dinner", HORIZONTAL_FACING, TUCKED).defaultBlockState();
    public static final BlockState OAK =
        new Block("mcwfurnitures:oak_chair", HORIZONTAL_FACING, TUCKED).defaultBlockState();
    public static final BlockState GLASS = Blocks.STAINED_GLASS.pink().defaultBlockState();
    public static final BlockState PANE = Blocks.STAINED_GLASS_PANE.pink().defaultBlockState();
    private static final ServerLevel LEVEL = new ServerLevel();

    public static void main(String[] args) {
        step(0, QUARTZ, "Boda Azul");
        step(1, OAK, "boda rosa");
        step(2, GLASS, "boda rosa");
        step(3, PANE.setValue(WEST, true), "boda rosa");
        step(3, PANE.setValue(WEST, true).setValue(NORTH, true), null);
        step(0, QUARTZ.setValue(HORIZONTAL_FACING, EAST).setValue(TUCKED, true), null);
        step(2, Blocks.AIR.defaultBlockState(), null);
        load(LEVEL, "nixu.wedding_pane.rose", "nixu_ramo:wedding_pane_9");
        print("load an older pane display");
    }

    private static void step(int x, BlockState state, String name) {
        set(LEVEL, new BlockPos(x, 0, 0), state, name);
        print((name == null ? "set " : "place from \"" + name + "\" ")
            + BuiltInRegistries.BLOCK.getKey(state.getBlock()) + state.values() + " at x " + x);
    }

    private static void print(String step) {
        System.out.println(step + ":");
        for (var entity : LEVEL.getAllEntities()) {
            System.out.println("  " + entity.entityTags() + " " + entity.blockPosition() + " yaw " + entity.getYRot()
                + " invisible " + entity.isInvisible() + " "
                + ((Display.ItemDisplay) entity).getSlot(0).get().get(DataComponents.ITEM_MODEL) + " " + model(entity));
        }
    }

    // With a name, the block is placed from a stack so named. Without one, it changes in place.
    public static void set(ServerLevel level, BlockPos pos, BlockState state, String name) {
        level.setBlock(pos, state, 3);
        if (name == null) return;
        var stack = new ItemStack(Items.PAPER);
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        // The placer passed is null and the stack is named paper, whereas the game passes the
        // placing entity and the block's own item stack when a block is placed.
        state.getBlock().setPlacedBy(level, pos, state, null, stack);
    }

    // A display saved by an older version shows its model through the stack's item model.
    public static Display.ItemDisplay load(ServerLevel level, String tag, String itemModel) {
        var display = new Display.ItemDisplay(EntityTypes.ITEM_DISPLAY, level);
        var stack = new ItemStack(Items.PAPER);
        stack.set(DataComponents.ITEM_MODEL, Identifier.parse(itemModel));
        display.getSlot(0).set(stack);
        display.addTag(tag);
        level.addFreshEntity(display);
        return display;
    }

    public static String model(Entity display) {
        var data = ((Display.ItemDisplay) display).getSlot(0).get().get(DataComponents.CUSTOM_MODEL_DATA);
        return data == null ? null : data.getString(0);
    }
}
