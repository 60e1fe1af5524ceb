package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** Stand-in for the Bukkit API (stubs/): a plug-in's main class, set up by JavaPluginLoader. */
public abstract class JavaPlugin {

    Server server;
    Logger logger;
    Map<String, PluginCommand> commands;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The command of that name in plugin.yml, plain or with the plug-in's prefix, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
