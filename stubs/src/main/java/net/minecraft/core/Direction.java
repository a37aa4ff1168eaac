// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
    /**
     * Only the four horizontal directions exist in this stub; the game's Direction also has DOWN
     * and UP.
     */
    SOUTH, WEST, NORTH, EAST;

    public Direction getOpposite() {
        return values()[(ordinal() + 2) % 4];
    }

    public float toYRot() {
        return ordinal() * 90;
    }
}
