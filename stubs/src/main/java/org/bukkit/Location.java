package org.bukkit;

/** Stand-in for the Bukkit API (stubs/): a block's place in the world. */
public record Location(int x, int y, int z) {
}
