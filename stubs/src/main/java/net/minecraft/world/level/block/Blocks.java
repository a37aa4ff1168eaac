// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("minecraft:air");
    public static final Dyed STAINED_GLASS = new Dyed(new Block("minecraft:pink_stained_glass"));
    public static final Dyed STAINED_GLASS_PANE = new Dyed(new CrossCollisionBlock("minecraft:pink_stained_glass_pane"));

    // The game has a block per dye colour; the mod uses pink.
    public record Dyed(Block pink) {
    }
}
