/*
 * Holds a world's name, path, platform and version as final values. Equality and the hash code use
 * only the path, so two entries for the same folder with different names or versions count as one
 * in sets and maps.
 */
package world;

import java.util.Objects;

/**
 * One world folder of the output folder, as the worlds tab lists it.
 */
public final class WorldEntry {
    public final String name;
    public final String path;
    public final String platform;
    public final String version;

    public WorldEntry(String name, String path, String platform, String version) {
        this.name = name;
        this.path = path;
        this.platform = platform;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorldEntry && path.equals(((WorldEntry) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
