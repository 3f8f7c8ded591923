// Stand-in for the Bukkit API, written from what MediaSocial calls: a plug-in's main class, its commands and config.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private Path dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;

	public void init(Path dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Unlike Bukkit, this stub sets no defaults from the jar's config.yml.
	 */
	public void reloadConfig() {
		config = new FileConfiguration(configFile());
	}

	public void saveConfig() {
		getConfig().save(configFile());
	}

	// Copies the jar's config.yml into the data folder when it is missing there
	public void saveDefaultConfig() {
		if (Files.notExists(configFile())) {
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.createDirectories(dataFolder);
				Files.copy(in, configFile());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private Path configFile() {
		return dataFolder.resolve("config.yml");
	}
}
