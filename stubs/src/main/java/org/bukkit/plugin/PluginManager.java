package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API (stubs/): registers a plug-in's listeners with the events they handle. */
public class PluginManager {

    private final List<Runnable> unregistering = new ArrayList<>();

    /** Adds each @EventHandler method to the HandlerList of its parameter's event type. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null)
                continue;
            try {
                HandlerList list = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
                list.register(listener, method, annotation.priority());
                unregistering.add(() -> list.unregister(listener));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /** Calls onDisable, then takes every listener registered here out of its handler lists. */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        unregistering.forEach(Runnable::run);
        unregistering.clear();
    }
}
