// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();

    public static class Registry<T> extends HashMap<T, Identifier> {
        public Identifier getKey(T value) {
            // An unregistered block gives null in this stub; the game's block registry gives its
            // default key, minecraft:air.
            return get(value);
        }
    }
}
