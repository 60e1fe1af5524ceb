package org.bukkit.event;

/** Stand-in for the Bukkit API (stubs/): handlers of a lower priority run first. */
public enum EventPriority {
    NORMAL, HIGHEST
}
