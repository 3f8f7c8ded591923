// Stand-in for the Bukkit API, written from what MediaSocial calls: marks a listener's event methods.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
