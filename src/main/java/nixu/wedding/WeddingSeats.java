/*
 * Identifies chairs that can wear a bow, maps a custom item name to a bow color, and picks the
 * bow's model string and yaw from the chair's block state before handing placement and refresh to
 * the CHAIR_BOW display.
 */
package nixu.wedding;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class WeddingSeats {
    private WeddingSeats() {
    }

    /**
     * Requiring HORIZONTAL_FACING here is what lets facing() read that property on any state this
     * method accepts.
     */
    public static boolean isChair(BlockState state) {
        var block = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return (
            isQuartz(state)
                || "mcwfurnitures".equals(block.getNamespace()) && block.getPath().endsWith("_chair")
        ) && state.hasProperty(BlockStateProperties.HORIZONTAL_FACING);
    }

    public static Direction facing(BlockState state) {
        return state.getValue(BlockStateProperties.HORIZONTAL_FACING);
    }

    public static boolean isQuartz(BlockState state) {
        return BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString().equals("pfm:quartz_chair_dinner");
    }

    public static String bowColor(ItemStack stack) {
        var name = stack.getCustomName();
        if (name == null) return null;

        // Trimmed and lowercased, so " Boda Roja " gives rojo; gendered and synonym forms share
        // one color, and any other name returns null, which placement treats as no bow.
        return switch (name.getString().strip().toLowerCase(Locale.ROOT)) {
            case "boda rosa" -> "rosa";
            case "boda blanco", "boda blanca" -> "blanco";
            case "boda gris" -> "gris";
            case "boda negro", "boda negra" -> "negro";
            case "boda rojo", "boda roja" -> "rojo";
            case "boda naranja" -> "naranja";
            case "boda amarillo", "boda amarilla" -> "amarillo";
            case "boda verde" -> "verde";
            case "boda cian", "boda turquesa" -> "cian";
            case "boda celeste", "boda azul claro" -> "celeste";
            case "boda azul" -> "azul";
            case "boda morado", "boda morada", "boda violeta", "boda lila" -> "morado";
            case "boda magenta", "boda fucsia" -> "magenta";
            default -> null;
        };
    }

    private static boolean tucked(BlockState state) {
        // Looks the property up by name, so a block without a boolean tucked property counts as
        // not tucked.
        return state.getBlock().getStateDefinition().getProperty("tucked") instanceof BooleanProperty tucked
            && state.getValue(tucked);
    }

    private static String model(BlockState state, String color) {
        // Tucked models exist only for the quartz chair; a tucked quartz rosa gives
        // wedding_bow_tucked_rosa, while an untucked rosa gives plain wedding_bow, the same string
        // as CHAIR_BOW's default.
        return isQuartz(state) && tucked(state)
            ? "wedding_bow_tucked_" + color
            : color.equals("rosa") ? "wedding_bow" : "wedding_bow_" + color;
    }

    private static float bowYaw(BlockState state) {
        var direction = facing(state);
        // The quartz chair's bow is turned to face opposite its facing.
        return (isQuartz(state) ? direction.getOpposite() : direction).toYRot();
    }

    public static void addBow(ServerLevel level, BlockPos pos, BlockState state, String color) {
        WeddingDisplay.CHAIR_BOW.add(level, pos, bowYaw(state), model(state, color));
    }

    public static void refreshBow(ServerLevel level, BlockPos pos, BlockState state) {
        // The lambda captures the new state, so a change in tuck or facing is reflected in the
        // expected model.
        WeddingDisplay.CHAIR_BOW.refreshBow(
            level,
            pos,
            bowYaw(state),
            color -> model(state, color)
        );
    }
}
