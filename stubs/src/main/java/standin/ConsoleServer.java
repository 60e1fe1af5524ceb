package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Stand-in for a Bukkit server (stubs/), no game: loads one plug-in from its plugin.yml and acts out the
 * lines typed on its console, printing what the plug-in says and does. See the README for the lines.
 */
public class ConsoleServer implements Server {

    private final PrintStream out;
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new Console();
    private final World world;
    private final JavaPlugin plugin;

    public ConsoleServer(ClassLoader loader, PrintStream out) throws IOException, ReflectiveOperationException {
        this.out = out;
        // This world only prints and returns true. A real world's explosion breaks blocks and
        // damages nearby entities, firing damage events, so here damage events come only from
        // damage lines.
        world = (location, power) -> {
            out.println("explosion at " + location.x() + " " + location.y() + " " + location.z() + " power " + power);
            return true;
        };
        plugin = JavaPluginLoader.load(loader, this);
        plugin.onEnable();
    }

    /** Loads the plug-in jar named by the first argument and reads lines until stop or the end of input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()});
        ConsoleServer server = new ConsoleServer(loader, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null)
            if (!server.handle(line))
                return;
        server.handle("stop");
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Acts out one console line; false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words.length > 1 && words[1].startsWith("/"))
                command(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            else switch (words[0]) {
                case "" -> { }
                // No join event is fired, unlike a Bukkit server, which calls PlayerJoinEvent. A
                // second join under the same name, in any case, replaces the earlier player
                // object.
                case "join" -> players.put(words[1].toLowerCase(), new Person(words[1]));
                case "quit" -> {
                    PlayerQuitEvent.getHandlerList().fire(new PlayerQuitEvent(player(words[1])));
                    players.remove(words[1].toLowerCase());
                }
                case "click" -> {
                    Location location = words.length > 3 ? new Location(Integer.parseInt(words[3]),
                            Integer.parseInt(words[4]), Integer.parseInt(words[5])) : null;
                    Block block = location == null ? null : () -> location;
                    Action action = Action.valueOf(words[2].toUpperCase() + (block == null ? "_CLICK_AIR" : "_CLICK_BLOCK"));
                    PlayerInteractEvent event = new PlayerInteractEvent(player(words[1]), action, block);
                    PlayerInteractEvent.getHandlerList().fire(event);
                    out.println("block use denied: " + (event.useInteractedBlock() == Event.Result.DENY)
                            + ", item use denied: " + (event.useItemInHand() == Event.Result.DENY));
                }
                case "damage" -> {
                    EntityDamageEvent event = new EntityDamageEvent(player(words[1]),
                            EntityDamageEvent.DamageCause.valueOf(words[2]));
                    EntityDamageEvent.getHandlerList().fire(event);
                    out.println("damage cancelled: " + event.isCancelled());
                }
                case "stop" -> {
                    pluginManager.disablePlugin(plugin);
                    return false;
                }
                default -> command(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        } catch (RuntimeException e) {
            out.println("Cannot do that: " + e.getMessage());
        }
        return true;
    }

    private Player player(String name) {
        Player player = getPlayerExact(name);
        if (player == null)
            throw new IllegalArgumentException("no player " + name + " online");
        return player;
    }

    private void command(CommandSender sender, String label, String[] args) {
        PluginCommand command = plugin.getCommand(label.toLowerCase());
        // An unknown label ends as a "Cannot do that" line printed by handle. A real server
        // instead answers the sender with its own unknown-command message.
        if (command == null)
            throw new IllegalArgumentException("unknown command " + label);
        command.execute(sender, label, args);
    }

    private class Sender implements CommandSender {

        private final String name;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        /** Prints the message behind its recipient's name, without colour codes. */
        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
        }
    }

    private class Console extends Sender implements ConsoleCommandSender {

        Console() {
            super("CONSOLE");
        }
    }

    private class Person extends Sender implements Player {

        Person(String name) {
            super(name);
        }

        @Override
        public World getWorld() {
            return world;
        }
    }
}
