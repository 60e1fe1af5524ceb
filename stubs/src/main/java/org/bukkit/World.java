package org.bukkit;

/** Stand-in for the Bukkit API (stubs/): the world players stand in. */
public interface World {

    boolean createExplosion(Location location, float power);
}
