// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();

    boolean hasPlayedBefore();
}
