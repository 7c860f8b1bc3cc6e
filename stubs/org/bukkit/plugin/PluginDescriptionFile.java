// Stand-in for the Bukkit API's PluginDescriptionFile: what a plugin.yml says.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public class PluginDescriptionFile {

    private final String name, version, main;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** @param yaml plugin.yml as SnakeYAML loads it */
    public PluginDescriptionFile(Map<?, ?> yaml) {
        // A missing key reads as the text "null" here, where Bukkit rejects a plugin.yml lacking
        // name, version or main.
        name = String.valueOf(yaml.get("name"));
        version = String.valueOf(yaml.get("version"));
        main = String.valueOf(yaml.get("main"));
        Map<?, ?> declared = (Map<?, ?>) yaml.get("commands");
        if (declared != null) {
            for (Map.Entry<?, ?> command : declared.entrySet()) {
                Object usage = ((Map<?, ?>) command.getValue()).get("usage");
                commands.put(command.getKey().toString(), new PluginCommand(usage == null ? null : usage.toString()));
            }
        }
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    public Map<String, PluginCommand> getCommands() { return commands; }
}
