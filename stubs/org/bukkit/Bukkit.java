// Stand-in for the Bukkit API's Bukkit class: hands on to the running StandInServer.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static StandInServer server;

    public static PluginManager getPluginManager() { return server.pluginManager; }

    public static ConsoleCommandSender getConsoleSender() { return server.console; }

    /** Stops the server once the current console step returns. */
    public static void shutdown() { server.stopping = true; }

    public static String getBukkitVersion() { return server.version + "-R0.1-SNAPSHOT"; }
}
