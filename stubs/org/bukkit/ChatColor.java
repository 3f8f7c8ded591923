// Stand-in for the Bukkit API, written from what MediaSocial calls: turns altChar and a colour or format code into § and that code.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	public static String translateAlternateColorCodes(char altChar, String text) {
		// This stub keeps the code's case, where Bukkit turns it to lower case.
		return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
