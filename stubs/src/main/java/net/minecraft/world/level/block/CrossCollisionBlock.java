// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CrossCollisionBlock extends Block {
    public static final BooleanProperty NORTH = new BooleanProperty("north");
    public static final BooleanProperty EAST = new BooleanProperty("east");
    public static final BooleanProperty SOUTH = new BooleanProperty("south");
    public static final BooleanProperty WEST = new BooleanProperty("west");

    public CrossCollisionBlock(String id) {
        // There is no waterlogged property here, which the game's cross-collision blocks also
        // carry.
        super(id, NORTH, EAST, SOUTH, WEST);
    }
}
