/*
 * Handles /getfood for players. One name gives one stack from FoodUtils, but only if the name is a
 * food in the manager's cached map and the player holds "seasonslite.food.<name>". That map is
 * filled once, when the ConfigurationManager is constructed.
 */
package evtator.SeasonsLite.FoodDrinkModule.Commands;

import evtator.SeasonsLite.FoodDrinkModule.FoodDrinkModule;
import evtator.SeasonsLite.FoodDrinkModule.Utils.FoodUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /GetFood command, to get available food on SeasonsLite
 */
public class GetFoodCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            if (args.length == 0) {
                player.sendMessage("§aSeasonsLite §eFood §7| §cCorrect usage: §e/getfood <food name>");
            } else if (args.length == 1) {
                final String argument = args[0];
                // containsValue compares with equals, so the argument must match a stored foodName
                // exactly, case included. The map's integer keys play no part. For example,
                // "bread" matches the default entry but "Bread" does not.
                if (FoodDrinkModule.getInstance().getManager().getFood().containsValue(argument)) {
                    if (player.hasPermission("seasonslite.food." + argument)) {
                        player.sendMessage("§aSeasonsLite §eFood §7| §aGiven 1x §e" + argument);
                        player.getInventory().addItem(FoodUtils.createFoodStack(argument));
                    } else {
                        player.sendMessage("§aSeasonsLite §eFood §7| §cYou don't have permissions for §e" + argument + "§c!");
                    }
                } else {
                    player.sendMessage("§aSeasonsLite §eFood §7| §cFood §e" + argument + "§c doesn't exist!");
                }
            }
        }

        // Always returning true means Bukkit never shows the plugin.yml usage line for this
        // command.
        return true;
    }
}
