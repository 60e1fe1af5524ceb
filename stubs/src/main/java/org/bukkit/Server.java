package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API (stubs/): the server a plug-in runs in. */
public interface Server {

    /** Finds an online player by name, ignoring case; null for anyone offline. */
    Player getPlayerExact(String name);

    PluginManager getPluginManager();
}
