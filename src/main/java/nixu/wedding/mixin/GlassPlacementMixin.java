/*
 * Hooks the end of every block's placement so that a placed chair with a recognised bow name gets
 * a bow, and pink stained glass or panes named with the exact wedding name get their display.
 */
package nixu.wedding.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import nixu.wedding.WeddingDisplay;
import nixu.wedding.WeddingSeats;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
abstract class GlassPlacementMixin {
    @Inject(method = "setPlacedBy", at = @At("TAIL"))
    private void nixu$setUpStainedGlass(
        Level level,
        BlockPos pos,
        BlockState state,
        LivingEntity placer,
        ItemStack stack,
        CallbackInfo ci
    ) {
        // Displays are spawned only on the server level.
        if (!(level instanceof ServerLevel serverLevel)) return;

        if (WeddingSeats.isChair(state)) {
            var color = WeddingSeats.bowColor(stack);
            if (color != null) WeddingSeats.addBow(serverLevel, pos, state, color);
            // Chairs return here, so a chair never also gets a glass display.
            return;
        }

        if (!WeddingDisplay.matches(stack)) return;

        if (state.is(Blocks.STAINED_GLASS.pink())) {
            // Full glass uses a fixed 180 yaw and the kind's default model.
            WeddingDisplay.STAINED_GLASS.add(serverLevel, pos, 180.0f);
        } else if (state.is(Blocks.STAINED_GLASS_PANE.pink())) {
            WeddingDisplay.STAINED_PANE.addPane(serverLevel, pos, state);
        }
    }
}
