// Stand-in for the Bukkit API's FileConfiguration: values under dotted paths ("food.0.item").
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration {

    protected Map<String, Object> root = new LinkedHashMap<>();
    private final Options options = new Options();

    public static class Options {

        String header;
        boolean copyHeader;

        public Options header(String header) {
            this.header = header;
            return this;
        }

        public Options copyHeader(boolean copyHeader) {
            this.copyHeader = copyHeader;
            return this;
        }
    }

    public Options options() { return options; }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new LinkedHashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        // A null value is stored here as a key holding null, where Bukkit's set with null removes
        // the key.
        node.put(keys[keys.length - 1], value);
    }

    public boolean contains(String path) { return get(path) != null; }

    public ConfigurationSection createSection(String path) {
        Map<String, Object> values = new LinkedHashMap<>();
        set(path, values);
        return new ConfigurationSection(values);
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public abstract void save(File file) throws IOException;
}
