// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final Level level;
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public LevelChunk(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    // As in the game, this gives the previous state, or null when nothing changed.
    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        var old = getBlockState(pos);
        if (old == state) return null;
        // The new state is stored with flags ignored and no block hooks such as onPlace run,
        // unlike the game's chunk.
        states.put(pos, state);
        return old;
    }
}
