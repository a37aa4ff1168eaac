// Stand-in for Minecraft: the box of one block, as the mod makes.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(BlockPos pos) {
}
