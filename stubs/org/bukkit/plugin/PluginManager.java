// Stand-in for the Bukkit API's PluginManager: enables and disables plug-ins and calls their
// listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<JavaPlugin> enabled = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public boolean isPluginEnabled(String name) { return getPlugin(name) != null; }

    /** Marks the plug-in enabled, then runs its onEnable, as a server does. */
    public void enablePlugin(JavaPlugin plugin) {
        enabled.add(plugin);
        plugin.onEnable();
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
        }
    }

    /** Disables the enabled plug-ins, the last enabled first. */
    public void disablePlugins() {
        while (!enabled.isEmpty()) {
            disablePlugin(enabled.get(enabled.size() - 1));
        }
    }

    /**
     * The plug-in argument is ignored; Bukkit refuses a disabled plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /** Calls every @EventHandler method whose parameter is the event's class. */
    public void callEvent(Object event) throws IllegalAccessException, InvocationTargetException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    // A handler's exception propagates here; Bukkit logs it and continues.
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** The command of that name among the enabled plug-ins' commands, or null. */
    public PluginCommand getCommand(String name) {
        for (JavaPlugin plugin : enabled) {
            PluginCommand command = plugin.getCommand(name);
            if (command != null) return command;
        }
        return null;
    }

    private JavaPlugin getPlugin(String name) {
        for (JavaPlugin plugin : enabled) {
            if (plugin.getDescription().getName().equals(name)) return plugin;
        }
        return null;
    }
}
