package org.bukkit.entity;

/** Stand-in for the Bukkit API (stubs/): the kinds of entity. */
public enum EntityType {
    PLAYER
}
