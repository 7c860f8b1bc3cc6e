package evtator.SeasonsLite.FoodDrinkModule.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /GetDrink command, to get available drink on SeasonsLite
 */
public class GetDrinkCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Returning false makes Bukkit print the usage from plugin.yml on every use.
        return false;
    }
}
