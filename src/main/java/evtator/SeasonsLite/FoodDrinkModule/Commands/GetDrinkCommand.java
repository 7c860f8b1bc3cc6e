/*
 * Handles /getdrink for players. When exactly one name is given, it must match a drink under
 * "drinks" in the module's configuration, and the player must hold "seasonslite.drink.<name>".
 * Only then is one stack from DrinkUtils added to the player's inventory. The lookup goes through
 * FoodDrinkModule.getInstance().getManager(), which is set only after the module enables.
 */
package evtator.SeasonsLite.FoodDrinkModule.Commands;

import evtator.SeasonsLite.FoodDrinkModule.FoodDrinkModule;
import evtator.SeasonsLite.FoodDrinkModule.Utils.DrinkUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /GetDrink command, to get available drink on SeasonsLite
 */
public class GetDrinkCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            // As with /getfood, senders that are not players and calls with more than one argument
            // get no reply.
            if (args.length == 0) {
                player.sendMessage("§aSeasonsLite §eDrink §7| §cCorrect usage: §e/getdrink <drink name>");
            } else if (args.length == 1) {
                final String argument = args[0];
                // drinkExists ignores case, but the permission node and DrinkUtils both receive
                // the argument exactly as typed.
                if (FoodDrinkModule.getInstance().getManager().drinkExists(argument)) {
                    if (player.hasPermission("seasonslite.drink." + argument)) {
                        player.sendMessage("§aSeasonsLite §eDrink §7| §aGiven 1x §e" + argument);
                        player.getInventory().addItem(DrinkUtils.createDrinkStack(argument));
                    } else {
                        player.sendMessage("§aSeasonsLite §eDrink §7| §cYou don't have permissions for §e" + argument + "§c!");
                    }
                } else {
                    player.sendMessage("§aSeasonsLite §eDrink §7| §cDrink §e" + argument + "§c doesn't exist!");
                }
            }
        }

        // Returning true in every case stops Bukkit from printing the command's usage text, so the
        // messages above are the only feedback.
        return true;
    }
}
