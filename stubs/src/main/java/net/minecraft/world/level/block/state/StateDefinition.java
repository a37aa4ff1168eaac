// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    private final Block owner;
    private final Map<String, Property<?>> properties = new HashMap<>();
    // Each set of values has one shared state, as in the game.
    private final Map<Map<Property<?>, Object>, BlockState> states = new HashMap<>();

    public StateDefinition(Block owner, Property<?>... properties) {
        this.owner = owner;
        for (var property : properties) this.properties.put(property.getName(), property);
    }

    public Property<?> getProperty(String name) {
        return properties.get(name);
    }

    public BlockState any() {
        var values = new HashMap<Property<?>, Object>();
        for (var property : properties.values()) values.put(property, property.getDefaultValue());
        return state(values);
    }

    BlockState state(Map<Property<?>, Object> values) {
        // States are made on demand for any value map; the game builds each valid state up front.
        return states.computeIfAbsent(Map.copyOf(values), copy -> new BlockState(owner, copy));
    }
}
