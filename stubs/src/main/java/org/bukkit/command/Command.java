package org.bukkit.command;

/** Stand-in for the Bukkit API (stubs/): a command with its usage line. */
public class Command {

    protected final String usage;

    protected Command(String usage) {
        this.usage = usage;
    }
}
