// Stand-in for the Bukkit API: only what the two plug-ins call.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> values;
    private final Map<?, ?> defaults;

    /** Either stream may be null; a key missing from values falls back to defaults. */
    public FileConfiguration(InputStream values, InputStream defaults) {
        this.values = load(values);
        this.defaults = load(defaults);
    }

    private static Map<?, ?> load(InputStream in) {
        if (in == null) {
            return Map.of();
        }
        try (in) {
            Map<?, ?> map = new Yaml().load(in);
            return map == null ? Map.of() : map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String path) {
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }
}
