/*
 * Grants explosion powers to a player by creating a per-player InteractionListener, storing it in
 * the plugin's name-keyed map and registering it for events. The eestartme and eestart labels
 * share one method: branches resolve a target player and an optional power word, starting from
 * medium. A common tail then refuses any target that already has an entry. eestartme passes its
 * word through unchecked, and floatPower and stringPower both turn an unknown word into medium,
 * which is 4.0.
 */
package com.live.balofg.explodevt;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class EEStarter implements CommandExecutor {
    
    private ExplodeEverything plugin;
    
    public EEStarter(ExplodeEverything main) {
        plugin = main;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Default power, used whenever no valid power word is given, for example /eestart Steve.
        String power = "medium";
        Player target = null;
        if (label.equalsIgnoreCase("eestartme")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Only players can issue this command.");
                return false;
            }
            if (args.length > 1)
                return false;
            // The word is taken as given without isPower. An unknown word such as huge ends up as
            // 4.0, with the message showing medium.
            if (args.length == 1)
                power = args[0];
            target = (Player) sender;
        }
        else if (label.equalsIgnoreCase("eestart")) {
            if (sender instanceof Player) {
                if (args.length == 0)
                    target = (Player) sender;
                else if (args.length == 1) {
                    // A single word is tried as a player name first and then as a power for the
                    // sender, so a player whose name matches a power word is targeted rather than
                    // used as power.
                    if (plugin.isPlayer(args[0]))
                        target = plugin.getServer().getPlayerExact(args[0]);
                    else if (plugin.isPower(args[0])) {
                        target = (Player) sender;
                        power = args[0];
                    }
                    else {
                        sender.sendMessage("\u00A76Player not found.");
                        return false;
                    }
                }
                else if (args.length == 2) {
                    // With two words, whichever one names an online player becomes the target,
                    // with the first word checked first. The other word replaces the default only
                    // when it is a valid power, so /eestart Steve huge starts Steve at medium.
                    if (plugin.isPlayer(args[0])) {
                        target = plugin.getServer().getPlayerExact(args[0]);
                        if (plugin.isPower(args[1])) {
                            power = args[1];
                        }
                    }
                    else if (plugin.isPlayer(args[1])){
                        target = plugin.getServer().getPlayerExact(args[1]);
                        if (plugin.isPower(args[0])) {
                            power = args[0];
                        }
                    }
                    else {
                        sender.sendMessage("\u00A76Target player not found");
                        return false;
                    }
                } else
                    return false;
            } else if (sender instanceof ConsoleCommandSender){
                // The console must name a player, so zero arguments or more than two are refused.
                if (args.length == 0 || args.length > 2)
                    return false;
                if (args.length == 2) {
                    if (plugin.isPlayer(args[0])) {
                        target = plugin.getServer().getPlayerExact(args[0]);
                        if (plugin.isPower(args[1])) {
                            power = args[1];
                        }
                    }
                    else if (plugin.isPlayer(args[1])){
                        target = plugin.getServer().getPlayerExact(args[1]);
                        if (plugin.isPower(args[0])) {
                            power = args[0];
                        }
                    }
                    else {
                        sender.sendMessage("Target player not found.");
                        return false;
                    }
                } else {
                    if (!plugin.isPlayer(args[0])) {
                        sender.sendMessage("Target player not found.");
                        return false;
                    }
                    target = plugin.getServer().getPlayerExact(args[0]);
                }
            } else {
                sender.sendMessage("Who the hell r u?!");
                return false;
            }
        }
        else
            return false;
        // The listener must be in the map before registration, because registerEvents fetches it
        // back from there. Its handlers also act only while the map holds that same instance.
        if (!plugin.checkPlayer(target.getName())) {
            plugin.addListener(target.getName(), new InteractionListener(plugin, power, target));
            plugin.getServer().getPluginManager().registerEvents(plugin.getListener(target.getName()), plugin);
            target.sendMessage("\u00A76Left-click a block to make it explode.");
            target.sendMessage("\u00A76Power set to \u00A7o" + plugin.stringPower(power));
        }
        else
            sender.sendMessage("\u00A76Target player already has powers.");
        return true;
    }

}
