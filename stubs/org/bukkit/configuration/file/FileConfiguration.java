// Stand-in for the Bukkit API's FileConfiguration: values read by dotted paths, with defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        // A stored value that is not a boolean gives false here even when a boolean default
        // exists; Bukkit returns the default's boolean then.
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // Every item becomes text here, including maps and nulls, whereas Bukkit keeps
                // only strings and primitive wrappers.
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    /** A dot in the path nests the key, so "a.b" is key b of the map under a. */
    @SuppressWarnings("unchecked")
    public void addDefault(String path, Object value) {
        Map<String, Object> map = defaults;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        map.put(keys[keys.length - 1], value);
    }

    /** Creates the parent folders and writes the header, then the values (over the defaults with copyDefaults). */
    public void save(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        if (options.header != null) {
            for (String line : options.header.split("\n")) {
                text.append("# ").append(line).append('\n');
            }
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(dumper).dump(options.copyDefaults ? merge(defaults, values) : values));
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object map, String path) {
        for (String key : path.split("\\.")) {
            if (!(map instanceof Map)) {
                return null;
            }
            map = ((Map<?, ?>) map).get(key);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
        Map<String, Object> merged = new LinkedHashMap<>(under);
        for (Map.Entry<String, Object> entry : over.entrySet()) {
            Object below = merged.get(entry.getKey());
            merged.put(entry.getKey(), below instanceof Map && entry.getValue() instanceof Map
                    ? merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue()) : entry.getValue());
        }
        return merged;
    }
}
