// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    private final LevelChunk chunk = new LevelChunk(this);
    private final List<Entity> entities = new ArrayList<>();

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return chunk.setBlockState(pos, state, flags) != null;
    }

    /**
     * Tracks the entity even when it is already tracked and always gives true, unlike the game,
     * which refuses a duplicate UUID and returns false.
     */
    public boolean addFreshEntity(Entity entity) {
        new EntityCallbacks().onTrackingStart(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return getAllEntities().stream()
            .filter(entity -> type.isInstance(entity) && box.pos().equals(entity.blockPosition()))
            .map(type::cast)
            .filter(predicate)
            .toList();
    }

    final class EntityCallbacks {
        public void onTrackingStart(Entity entity) {
            entities.add(entity);
        }
    }
}
