/*
 * Takes explosion powers away from a player through the eestopme and eestop labels. It resolves
 * the target, unregisters that player's InteractionListener from the three event types it handles,
 * and drops the map entry so its handlers stop matching.
 */
package com.live.balofg.explodevt;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EEStopper implements CommandExecutor {

    private ExplodeEverything plugin;
    
    public EEStopper(ExplodeEverything main) {
        plugin = main;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player target = null;
        if (label.equalsIgnoreCase("eestopme")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Only players can issue this command.");
                return false;
            }
            // eestopme ignores any arguments and always targets the sender.
            target = (Player) sender;
        }
        else if (label.equalsIgnoreCase("eestop")) {
            if (sender instanceof Player) {
                // With no argument a player stops his own powers; a single argument must be an
                // online player's exact name.
                if (args.length == 0)
                    target = (Player) sender;
                else if (args.length == 1) {
                    if (!plugin.isPlayer(args[0])) {
                        sender.sendMessage("\u00A76Target player not found");
                        return false;
                    }
                    target = plugin.getServer().getPlayerExact(args[0]);
                }
                else
                    return false;
            } else if (sender instanceof ConsoleCommandSender){
                // The console must name exactly one online player.
                if (args.length == 1) {
                    if (!plugin.isPlayer(args[0])) {
                        sender.sendMessage("Target player not found.");
                        return false;
                    }
                    target = plugin.getServer().getPlayerExact(args[0]);
                } else
                    return false;
            } else {
                // Senders that are neither players nor the console are refused without a message.
                return false;
            }
        }
        else
            return false;
        if (plugin.checkPlayer(target.getName())) {
            // Unregistering comes before removeListener because each call looks the listener up in
            // the map. After removal, getListener would return null.
            PlayerInteractEvent.getHandlerList().unregister(plugin.getListener(target.getName()));
            EntityDamageEvent.getHandlerList().unregister(plugin.getListener(target.getName()));
            PlayerQuitEvent.getHandlerList().unregister(plugin.getListener(target.getName()));
            plugin.removeListener(target.getName());
            target.sendMessage("\u00A76Back to normal!");
        }
        else
            sender.sendMessage("\u00A76Target player doesn't have any powers to stop.");
        return true;
    }
    
}
