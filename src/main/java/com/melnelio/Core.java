/*
 * Wires the "sm" and "social" commands and the join listener to Content, then writes the bundled
 * default config if none exists; on disable the config is saved.
 */
package com.melnelio;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	
	public void onEnable() {
		registerCommands();
		registerEvents();
		
		this.saveDefaultConfig();
		
		System.out.println("MediaSocial> Everything has loaded!");
	}
	public void onDisable() {
		System.out.println("MediaSocial> Everything is saved, and plugin has disabled!");
		this.saveConfig();
	}
	
	
	
	// REGISTERING COMMANDS
	public void registerCommands() {
		// Each registration builds its own Content; they share data only through this plugin's
		// config.
		getCommand("sm").setExecutor(new Content(this));
		getCommand("social").setExecutor(new Content(this));
	}
	
	
	
	// REGISTERING EVENTS
	public void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new Content(this), this);
	}
}
