/*
 * Plugin entry point that wires six command labels to three executors and holds the shared map
 * from player name to that player's InteractionListener. The executors add, fetch and remove
 * entries here, and the listeners compare themselves against the map to decide whether to act. The
 * remaining helpers check arguments and translate the power words soft, medium, hard and atomic
 * into explosion strengths.
 */
package com.live.balofg.explodevt;

import java.util.HashMap;

import org.bukkit.plugin.java.JavaPlugin;

public final class ExplodeEverything extends JavaPlugin {
    
    /**
     * Keyed by player name exactly as getName returns it, with at most one listener per name.
     */
    HashMap<String, InteractionListener> listeners = new HashMap<>();

    @Override
    public void onEnable() {
        getLogger().info("Yay! I'm enabled!");
        EEStarter eestarter = new EEStarter(this);
        EEStopper eestopper = new EEStopper(this);
        EEChanger eechanger = new EEChanger(this);
        getCommand("eestart").setExecutor(eestarter);
        getCommand("eestartme").setExecutor(eestarter);
        getCommand("eestop").setExecutor(eestopper);
        getCommand("eestopme").setExecutor(eestopper);
        getCommand("eepower").setExecutor(eechanger);
        getCommand("eepowerme").setExecutor(eechanger);
    }
    
    @Override
    public void onDisable() {
        getLogger().info("Ow :( G'bye, then");
        
    }
    
    public boolean checkPlayer(String playerName) {
        return listeners.containsKey(playerName);
    }
    
    /**
     * Never replaces an existing entry: a second add for the same name returns false and keeps the
     * first listener.
     */
    public boolean addListener(String playerName, InteractionListener listener) {
        if (!listeners.containsKey(playerName)) {
            listeners.put(playerName, listener);
            return true;
        } else {
            return false;
        }
    }
    
    public InteractionListener getListener(String playerName) {
        return listeners.get(playerName);
    }
    
    public boolean removeListener(String playerName) {
        if (listeners.containsKey(playerName)) {
            listeners.remove(playerName);
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * soft gives 1.0, medium 4.0, hard 8.0 and atomic 16.0. Any other word, including a different
     * case such as Hard, falls back to 4.0.
     */
    public float floatPower(String power) {
        float _power;
        switch (power) {
            case "soft":
                _power = 1.0f;
                break;
            case "medium":
                _power = 4.0f;
                break;
            case "hard":
                _power = 8.0f;
                break;
            case "atomic":
                _power = 16.0f;
                break;
            default:
                _power = 4.0f;
                break;
        }
        return _power;
    }
    
    /**
     * Used for messages, so the text the player sees matches the strength floatPower chose for the
     * same word.
     */
    public String stringPower(String power) {
        if (power.equals("soft") || power.equals("medium") || power.equals("hard") || power.equals("atomic"))
            return power;
        else
            return "medium";
    }
    
    public boolean isPlayer(String argument) {
        if (getServer().getPlayerExact(argument) != null)
            return true;
        else
            return false;
    }
    
    /**
     * Matching is case-sensitive, so Medium is not a power.
     */
    public boolean isPower(String argument) {
        if (argument.equals("soft") || argument.equals("medium") || argument.equals("hard") || argument.equals("atomic"))
            return true;
        else
            return false;
    }

}
