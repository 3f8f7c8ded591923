// Stand-in for the Bukkit API, written from what MediaSocial calls.
package org.bukkit.event;

public interface Listener {
}
