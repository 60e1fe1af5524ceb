package org.bukkit.event;

/** Stand-in for the Bukkit API (stubs/): an object whose @EventHandler methods handle events. */
public interface Listener {
}
