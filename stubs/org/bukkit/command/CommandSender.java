// Stand-in for the Bukkit API, written from what MediaSocial calls: the console or a player.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
