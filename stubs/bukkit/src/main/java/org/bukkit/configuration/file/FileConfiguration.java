// Bukkit stand-in: a YAML configuration, read and written with snakeyaml, in which a dotted path
// names a key in nested sections.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final Map<String, Object> root = new LinkedHashMap<>();

	/** Reads the file; one that is missing or empty gives an empty configuration. */
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> values = new Yaml().load(in);
			if (values != null) {
				config.root.putAll(values);
			}
		} catch (IOException e) {
		}
		return config;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) { return get(path) != null; }

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes("UTF-8"));
	}

	public FileConfiguration options() { return this; }

	/** Has defaults copied in on save; none are ever set here, so there is nothing to copy. */
	public FileConfiguration copyDefaults(boolean value) { return this; }
}
