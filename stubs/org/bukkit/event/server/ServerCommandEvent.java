// Stand-in for the Bukkit API's ServerCommandEvent: a command typed in the console.
package org.bukkit.event.server;

import org.bukkit.command.CommandSender;

public class ServerCommandEvent {

    private final CommandSender sender;
    private final String command;

    /**
     * No cancel flag, unlike Bukkit's.
     */
    public ServerCommandEvent(CommandSender sender, String command) {
        this.sender = sender;
        this.command = command;
    }

    public CommandSender getSender() { return sender; }

    public String getCommand() { return command; }
}
