// Stand-in for a Bukkit server: enables the parent plug-in's stand-in and then the plug-in named
// by plugin.yml on the classpath, then runs console lines (README) until "stop" or end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evtator.SeasonsLite.Managers.PlayerDataManager;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    final PluginManager pluginManager = new PluginManager();
    final ConsoleCommandSender console;
    final String version;
    boolean stopping;
    private final PrintStream out;
    private final Map<String, Player> players = new HashMap<>();

    private StandInServer(String version, PrintStream out) {
        this.version = version;
        this.out = out;
        this.console = out::println;
    }

    public static void main(String[] args) throws Exception {
        run(args, new File("plugins"), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
    }

    /**
     * Starts a server whose plug-ins keep their data under the plugins folder, runs the console
     * lines read from in, and stops.
     * @param args --version V (default 1.14.4), --no-parent
     */
    public static StandInServer run(String[] args, File plugins, BufferedReader in, PrintStream out) throws Exception {
        List<String> arguments = Arrays.asList(args);
        int version = arguments.indexOf("--version");
        StandInServer server = new StandInServer(version < 0 ? "1.14.4" : arguments.get(version + 1), out);
        Bukkit.server = server;
        plugins.mkdirs();
        if (!arguments.contains("--no-parent")) {
            server.enable(new Yaml().load("name: SeasonsLite\nversion: stand-in\nmain: evtator.SeasonsLite.SeasonsLite"), plugins);
        }
        try (InputStream pluginYml = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            server.enable(new Yaml().load(pluginYml), plugins);
        }
        String line;
        // On a Bukkit server "stop" is a console command; here a "stop" line just ends the loop
        // and is neither dispatched nor announced by a ServerCommandEvent.
        while (!server.stopping && (line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.handle(line.trim());
        }
        server.pluginManager.disablePlugins();
        return server;
    }

    private void enable(Map<?, ?> pluginYml, File plugins) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(plugins, description.getName()));
        pluginManager.enablePlugin(plugin);
    }

    private void handle(String line) throws ReflectiveOperationException {
        int colon = line.indexOf(": /");
        if (colon > 0) {
            Player player = player(line.substring(0, colon));
            String message = line.substring(colon + 2);
            // Bukkit skips the command when this event is cancelled; this event cannot be
            // cancelled, so the command always runs.
            pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, message));
            dispatch(player, message.substring(1));
        } else if (line.startsWith("op ")) {
            player(line.substring(3)).setOp(true);
        } else if (line.startsWith("use ")) {
            Player player = player(line.substring(4));
            ItemStack[] items = player.getInventory().getContents();
            // The player's last given item stands for the item in hand, and an empty inventory
            // gives null.
            PlayerInteractEvent event = new PlayerInteractEvent(player, items.length == 0 ? null : items[items.length - 1]);
            pluginManager.callEvent(event);
            out.println(player.getName() + ": food level " + player.getFoodLevel() + ", temperature "
                    + new PlayerDataManager().getTemperature(player.getName()) + ", cancelled " + event.isCancelled());
        } else if (!line.isEmpty()) {
            pluginManager.callEvent(new ServerCommandEvent(console, line));
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = pluginManager.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The player of that name, made on first use. */
    public Player player(String name) { return players.computeIfAbsent(name, n -> new Player(n, out)); }
}
