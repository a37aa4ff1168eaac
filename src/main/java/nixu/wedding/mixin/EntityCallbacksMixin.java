package nixu.wedding.mixin;

import net.minecraft.world.entity.Entity;

import nixu.wedding.WeddingDisplay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This runs when the level starts tracking an entity, as it does when a saved one is loaded.
 */
@Mixin(targets = "net.minecraft.server.level.ServerLevel$EntityCallbacks")
abstract class EntityCallbacksMixin {
    @Inject(method = "onTrackingStart", at = @At("TAIL"))
    private void nixu$upgradeWeddingDisplay(Entity entity, CallbackInfo ci) {
        WeddingDisplay.upgradeTrackedEntity(entity);
    }
}
