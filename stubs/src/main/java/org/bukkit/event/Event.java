package org.bukkit.event;

/** Stand-in for the Bukkit API (stubs/): something that happens, handed to the handlers of its HandlerList. */
public abstract class Event {

    public enum Result {
        DENY, DEFAULT
    }
}
