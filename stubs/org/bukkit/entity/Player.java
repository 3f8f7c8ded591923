// Stand-in for the Bukkit API, written from what MediaSocial calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	boolean hasPermission(String permission);
}
