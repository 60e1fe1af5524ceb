package org.bukkit.entity;

import org.bukkit.World;

/** Stand-in for the Bukkit API (stubs/): something that stands in a world. */
public interface Entity {

    EntityType getType();

    World getWorld();
}
