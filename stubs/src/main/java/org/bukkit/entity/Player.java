package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API (stubs/): an online player. */
public interface Player extends Entity, CommandSender {

    @Override
    default EntityType getType() {
        return EntityType.PLAYER;
    }
}
