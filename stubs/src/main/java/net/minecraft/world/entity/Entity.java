// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public abstract class Entity {
    private final Set<String> tags = new HashSet<>();
    private BlockPos position = new BlockPos(0, 0, 0);
    private float yRot;
    private boolean invisible, removed;

    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public Set<String> entityTags() {
        return tags;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * Keeps only the floored block position and the yaw, dropping xRot, while the game keeps the
     * exact position and the pitch.
     */
    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        position = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        this.yRot = yRot;
    }

    public float getYRot() {
        return yRot;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
