// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.CustomModelData;

public final class DataComponents<T> {
    /**
     * Each key is a bare marker object, unlike the game's DataComponentType, which carries codecs.
     */
    public static final DataComponents<Component> CUSTOM_NAME = new DataComponents<>();
    public static final DataComponents<Identifier> ITEM_MODEL = new DataComponents<>();
    public static final DataComponents<CustomModelData> CUSTOM_MODEL_DATA = new DataComponents<>();
}
