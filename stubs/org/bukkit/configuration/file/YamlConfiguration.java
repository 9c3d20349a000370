// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) {
					config.root.putAll(textKeys((Map<?, ?>) data));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/** Keys such as the 1 of "Warp: {1: ...}" become text, so that "Warp.1" finds them. */
	static Map<String, Object> textKeys(Map<?, ?> map) {
		Map<String, Object> copy = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			Object value = e.getValue();
			copy.put(String.valueOf(e.getKey()), value instanceof Map ? textKeys((Map<?, ?>) value) : value);
		}
		return copy;
	}
}
