// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    void setLore(List<String> lore);
}
