// Stand-in for the Bukkit API, written from what MediaSocial calls: the running server's plugin manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
