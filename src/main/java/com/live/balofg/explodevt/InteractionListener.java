package com.live.balofg.explodevt;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Per-player listener. Its handlers act on a player only while the plugin's map holds this very listener
 * under his name.
 */
public final class InteractionListener implements Listener {
    
    private ExplodeEverything plugin;
    private float power;
    private Player target;
    
    public InteractionListener(ExplodeEverything main, String power, Player target) {
        plugin = main;
        // Stored as a float through floatPower, so an unknown word becomes 4.
        this.power = plugin.floatPower(power);
        this.target = target;
    }
    
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // The entry is dropped on quit, so the player must be given powers again after rejoining.
        if (playerIsOk(e.getPlayer().getName())) {
            plugin.removeListener(e.getPlayer().getName());
        }
    }
    
    /**
     * HIGHEST runs after lower priorities, so lower-priority listeners cannot overwrite the deny
     * results set here.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInteraction(PlayerInteractEvent e) {
        if (playerIsOk(e.getPlayer().getName())) {
            // Every interaction by a powered player is denied, including right-clicks, not only
            // the left-clicks that explode.
            e.setUseInteractedBlock(Event.Result.DENY);
            e.setUseItemInHand(Event.Result.DENY);
            // The clicked block can be null, and this check guards the getLocation call.
            if (e.getAction() == Action.LEFT_CLICK_BLOCK && e.getClickedBlock() != null) {
                World world = e.getPlayer().getWorld();
                world.createExplosion(e.getClickedBlock().getLocation(), power);
                e.getPlayer().sendMessage("\u00A7c\u00A7lBOOM!");
            }
        }
    }
    
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        // Players with powers are immune to block explosions
        if (e.getEntityType() == EntityType.PLAYER) {
            // The cast relies on the PLAYER type check above.
            if (playerIsOk(((Player) e.getEntity()).getName())) {
                if (e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) {
                    e.setCancelled(true);
                }
            }
        }
    }
    
    /**
     * Checks that the shared map holds this listener under the name, so another player's listener, or
     * one left registered from before a quit, does not act.
     */
    private boolean playerIsOk(String playerName) {
        if (plugin.getListener(playerName) == this) {
            return true;
        } else {
            return false;
        }
    }
    
    public void setPower(float power) {
        this.power = power;
    }

}
