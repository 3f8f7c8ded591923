// Stand-in for the Bukkit API, written from what MediaSocial calls: a plug-in's config.yml, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(Path file) {
		if (Files.exists(file)) {
			try (Reader in = Files.newBufferedReader(file)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					values.putAll(loaded);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void save(Path file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	// A new list each call; the one handed to set is the one saved
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Unlike Bukkit, which splits a path at dots into nested sections, this stub looks the
		// whole path up as one top-level key.
		if (values.get(path) instanceof List<?> stored) {
			for (Object value : stored) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}
}
