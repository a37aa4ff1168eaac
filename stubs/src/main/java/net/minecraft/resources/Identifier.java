// Stand-in for Minecraft.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    /**
     * An id with no colon throws here, whereas the game's parse puts it in the minecraft
     * namespace.
     */
    public static Identifier parse(String id) {
        var parts = id.split(":", 2);
        return new Identifier(parts[0], parts[1]);
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
