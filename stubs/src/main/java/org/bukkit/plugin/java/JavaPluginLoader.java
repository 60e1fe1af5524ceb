package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API (stubs/): creates a plug-in from the plugin.yml its class loader holds. */
public final class JavaPluginLoader {

    private JavaPluginLoader() {
    }

    /**
     * Creates the main class and hands it the server, a logger named after it and its commands, each also
     * under the form a server dispatches with the plug-in's name as prefix, such as myplugin:command.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(ClassLoader loader, Server server) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null)
                throw new IOException("no plugin.yml");
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.logger = Logger.getLogger((String) description.get("name"));
        plugin.commands = new HashMap<>();
        String prefix = ((String) description.get("name")).toLowerCase() + ":";
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> {
            plugin.commands.put(name, new PluginCommand(command.get("usage")));
            plugin.commands.put(prefix + name, plugin.commands.get(name));
        });
        return plugin;
    }
}
