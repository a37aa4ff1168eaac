// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import java.util.List;

public record CustomModelData(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
    public String getString(int index) {
        // A negative index throws here, while the game's version returns null for it, as for an
        // index past the end.
        return index < strings.size() ? strings.get(index) : null;
    }
}
