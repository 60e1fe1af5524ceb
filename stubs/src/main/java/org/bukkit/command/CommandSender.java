package org.bukkit.command;

/** Stand-in for the Bukkit API (stubs/): whoever types a command. */
public interface CommandSender {

    String getName();

    void sendMessage(String message);
}
