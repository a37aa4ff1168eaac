// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    private final Items item;
    /**
     * Stacks start with no components, so unset ones give null; the game's stack falls back to its
     * item's defaults.
     */
    private final Map<DataComponents<?>, Object> components = new HashMap<>();

    public ItemStack(Items item) {
        this.item = item;
    }

    public Component getCustomName() {
        return get(DataComponents.CUSTOM_NAME);
    }

    public <T> T get(DataComponents<T> type) {
        return (T) components.get(type);
    }

    public <T> T set(DataComponents<T> type, T value) {
        return (T) components.put(type, value);
    }
}
