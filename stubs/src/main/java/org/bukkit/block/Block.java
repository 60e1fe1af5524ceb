package org.bukkit.block;

import org.bukkit.Location;

/** Stand-in for the Bukkit API (stubs/): a block of the world. */
public interface Block {

    Location getLocation();
}
