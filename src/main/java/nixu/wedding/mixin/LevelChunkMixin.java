/*
 * Runs after each chunk block change on the server and keeps wedding displays in step with the
 * block: displays are removed when their block stops being the matching glass, pane or chair, and
 * pane or chair displays are refreshed when the block changes but stays the same kind.
 */
package nixu.wedding.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import nixu.wedding.WeddingDisplay;
import nixu.wedding.WeddingSeats;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelChunk.class)
@SuppressWarnings("resource")
abstract class LevelChunkMixin {
    @Shadow
    public abstract Level getLevel();

    @Shadow
    public abstract BlockState getBlockState(BlockPos pos);

    @Inject(method = "setBlockState", at = @At("RETURN"))
    private void nixu$updateWeddingChair(
        BlockPos pos,
        BlockState state,
        int flags,
        CallbackInfoReturnable<BlockState> callback
    ) {
        // The previous state comes from the return value; when it is null the hook does nothing.
        var old = callback.getReturnValue();
        if (old == null || !(getLevel() instanceof ServerLevel level)) return;

        var current = getBlockState(pos);

        if (old.is(Blocks.STAINED_GLASS.pink())
            && !current.is(Blocks.STAINED_GLASS.pink())) {
            WeddingDisplay.STAINED_GLASS.remove(level, pos);
        }

        if (old.is(Blocks.STAINED_GLASS_PANE.pink())) {
            // A pane that stays a pane, for example after a neighbour adds a connection, keeps its
            // display and only swaps the model.
            if (current.is(Blocks.STAINED_GLASS_PANE.pink())) {
                WeddingDisplay.STAINED_PANE.refreshPane(level, pos, current);
            } else {
                WeddingDisplay.STAINED_PANE.remove(level, pos);
            }
        }

        if (!WeddingSeats.isChair(old)) return;

        if (!WeddingSeats.isChair(current)) {
            WeddingDisplay.CHAIR_BOW.remove(level, pos);
            return;
        }

        // Identity comparison works because block states are shared instances; an unchanged state
        // skips the refresh.
        if (old != current) WeddingSeats.refreshBow(level, pos, current);
    }
}
