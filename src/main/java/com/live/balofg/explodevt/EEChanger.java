/*
 * Changes the explosion strength of a player who already holds powers, serving both the eepowerme
 * and eepower labels. Each branch checks the sender kind and the arguments, then settles on a
 * target player and a power word; any failure returns false early. The shared tail looks up the
 * target's listener in the plugin map and swaps its power through floatPower. Players without an
 * entry in the map are left untouched, and only the sender is told.
 */
package com.live.balofg.explodevt;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class EEChanger implements CommandExecutor {

    /**
     * Shared plugin instance; it owns the name-to-listener map this executor reads, plus the
     * power-word helpers.
     */
    private ExplodeEverything plugin;
    
    public EEChanger(ExplodeEverything main) {
        plugin = main;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Each accepted branch below sets both target and power before reaching the shared tail.
        // Every other path returns false, which Bukkit treats as a failed command.
        Player target = null;
        String power = "";
        if (label.equalsIgnoreCase("eepowerme")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Only players can issue this command.");
                return false;
            }
            // eepowerme takes exactly one word, the power, and always targets the sender.
            if (args.length != 1)
                return false;
            if (!plugin.isPower(args[0])) {
                sender.sendMessage("\u00A76Invalid power.");
                return false;
            }
            target = (Player) sender;
            power = args[0];
        }
        else if (label.equalsIgnoreCase("eepower")) {
            if (sender instanceof Player) {
                if (args.length == 1) {
                    if (!plugin.isPower(args[0])) {
                        sender.sendMessage("\u00A76Invalid power.");
                        return false;
                    }
                    target = (Player) sender;
                    power = args[0];
                }
                else if (args.length == 2) {
                    // With two arguments either order is accepted. If the first word names an
                    // online player, it is the target and the second word must be a power, so
                    // /eepower Steve hard sets Steve to 8.0. Otherwise /eepower hard Steve is read
                    // as power then player. A first word that is both an online player's name and
                    // a power word is always read as the player.
                    if (plugin.isPlayer(args[0])) {
                        if (!plugin.isPower(args[1])) {
                            sender.sendMessage("\u00A76Invalid power.");
                            return false;
                        }
                        target = plugin.getServer().getPlayerExact(args[0]);
                        power = args[1];
                    } else {
                        if (!plugin.isPower(args[0])) {
                            sender.sendMessage("\u00A76Target player not found.");
                            return false;
                        }
                        if (!plugin.isPlayer(args[1])) {
                            sender.sendMessage("\u00A76Target player not found.");
                            return false;
                        }
                        target = plugin.getServer().getPlayerExact(args[1]);
                        power = args[0];
                    }
                } else
                    return false;
            } else if (sender instanceof ConsoleCommandSender) {
                // The console has no self to target, so it must name a player, and the two orders
                // are resolved the same way as for players.
                if (args.length != 2)
                    return false;
                if (plugin.isPlayer(args[0])) {
                        if (!plugin.isPower(args[1])) {
                            sender.sendMessage("Invalid power.");
                            return false;
                        }
                        target = plugin.getServer().getPlayerExact(args[0]);
                        power = args[1];
                    } else {
                        if (!plugin.isPower(args[0])) {
                            sender.sendMessage("Target player not found.");
                            return false;
                        }
                        if (!plugin.isPlayer(args[1])) {
                            sender.sendMessage("Target player not found.");
                            return false;
                        }
                        target = plugin.getServer().getPlayerExact(args[1]);
                        power = args[0];
                    }
            } else {
                sender.sendMessage("You can not issue this command.");
                return false;
            }
        }
        else
            return false;
        
        // The power word has already passed isPower, so floatPower maps it to 1, 4, 8 or 16 rather
        // than to its default.
        if (plugin.checkPlayer(target.getName())) {
            plugin.getListener(target.getName()).setPower(plugin.floatPower(power));
            target.sendMessage("\u00A76Power changed to \u00A7o" + power);
        }
        else
            sender.sendMessage("\u00A76Target player doesn't have any powers to change.");
        return true;
    }
    
}
