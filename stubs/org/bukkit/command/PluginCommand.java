// Stand-in for the Bukkit API's PluginCommand: a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Runs the executor; when it returns false (or there is none) the sender gets the usage. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no permission or plugin-enabled check.
        if ((executor == null || !executor.onCommand(sender, this, label, args)) && usage != null) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
    }
}
