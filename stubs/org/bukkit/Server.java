// Stand-in for a Minecraft server, written for MediaSocial: loads the plug-in that plugin.yml names and
// runs console lines as the README says.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(Path pluginsFolder) throws ReflectiveOperationException {
		Bukkit.pluginManager = pluginManager;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		declared.forEach((name, properties) -> {
			Command command = new Command(name);
			commands.put(name, command);
			for (String alias : (List<String>) properties.getOrDefault("aliases", List.of())) {
				commands.put(alias, command);
			}
		});
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(pluginsFolder.resolve((String) description.get("name")), commands);
		plugin.onEnable();
	}

	public void command(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("No such command: " + words[0]);
		} else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// This stub always sends "Usage: /" and the typed label, where Bukkit sends the
			// command's usage text from plugin.yml.
			sender.sendMessage("Usage: /" + words[0]);
		}
	}

	public void join(Player player) throws ReflectiveOperationException {
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void stop() {
		plugin.onDisable();
	}

	private static Player player(String name) {
		return new Player() {
			public void sendMessage(String message) {
				System.out.println("[" + name + "] " + message);
			}

			public boolean hasPermission(String permission) {
				return false;
			}
		};
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Path.of("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ", 3);
			if (words[0].equals("join")) {
				server.join(player(words[1]));
			} else if (words[0].equals("as")) {
				server.command(player(words[1]), words[2]);
			} else if (!line.isBlank()) {
				server.command(System.out::println, line);
			}
		}
		server.stop();
	}
}
