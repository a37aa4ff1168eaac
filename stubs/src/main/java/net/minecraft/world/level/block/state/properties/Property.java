// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    private final String name;
    private final T defaultValue;

    public Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The game's properties carry no default value; its blocks register their own default state.
     */
    public T getDefaultValue() {
        return defaultValue;
    }
}
