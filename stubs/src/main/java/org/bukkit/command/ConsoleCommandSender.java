package org.bukkit.command;

/** Stand-in for the Bukkit API (stubs/): the server's console. */
public interface ConsoleCommandSender extends CommandSender {
}
