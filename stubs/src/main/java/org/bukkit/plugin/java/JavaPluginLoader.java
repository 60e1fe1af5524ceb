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

    /** Creates the main class and hands it the server, a logger named after it and its commands. */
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
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> plugin.commands.put(name, new PluginCommand(command.get("usage"))));
        return plugin;
    }
}
