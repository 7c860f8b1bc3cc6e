/*
 * Handles player clicks with configured food and drink items, and warns when a player or the
 * console enters a reload command. On a click, the item's display name is turned into a config key
 * by FoodUtils or DrinkUtils. That key then builds the config path that hunger and temperature
 * values are read from. The temperature values are applied through changeTemperature.
 */
package evtator.SeasonsLite.FoodDrinkModule.Listeners;

import evtator.SeasonsLite.FoodDrinkModule.ConfigurationManager;
import evtator.SeasonsLite.FoodDrinkModule.FoodDrinkModule;
import evtator.SeasonsLite.FoodDrinkModule.Utils.DrinkUtils;
import evtator.SeasonsLite.FoodDrinkModule.Utils.FoodUtils;
import evtator.SeasonsLite.Managers.PlayerDataManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.ServerCommandEvent;

public class PlayerListener implements Listener {

    /**
     * Fetched once, when the listener is constructed, so the module instance must already exist at
     * that point.
     */
    private ConfigurationManager manager = FoodDrinkModule.getInstance().getManager();

    @EventHandler
    public void onClick(PlayerInteractEvent e){
        // Sent on every interaction, including clicks with an empty hand.
        Bukkit.getConsoleSender().sendMessage("§cEvent start");
        Player player = e.getPlayer();

        // Each getter in the chain is checked so that the name lookups below never receive null.
        if(e.getItem() != null && e.getItem().getItemMeta() != null && e.getItem().getItemMeta().getDisplayName() != null){
                // Any name missing from the food list falls through to the drink lookup, so this
                // list decides which kind an item is.
                if(manager.getFoodNames().contains(e.getItem().getItemMeta().getDisplayName())){
                String section = FoodUtils.getFoodSection(e.getItem().getItemMeta().getDisplayName());
                // An empty section means that no food entry's translated itemName matched, so the
                // click is left alone.
                if(section != ""){
                    // Cancelling stops the normal use of the clicked item so that only the
                    // configured effects below apply; one item of the stack is used up.
                    e.setCancelled(true);
                    e.getItem().setAmount(e.getItem().getAmount() - 1);
                    // Read as an int: a food level of 15 with addHunger 4 sets the player to 19.
                    Integer addHunger = manager.getConfig().getInt("food." + section + ".addHunger");
                    player.setFoodLevel(player.getFoodLevel() + addHunger);

                    player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_EAT, 1F, 1F);
                    changeTemperature(player, "food." + section);
                }
            }else{
                String section = DrinkUtils.getDrinkSection(e.getItem().getItemMeta().getDisplayName());
                if(section != ""){
                    e.setCancelled(true);
                    e.getItem().setAmount(e.getItem().getAmount() - 1);
                    player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_DRINK, 1F, 1F);
                    changeTemperature(player, "drinks." + section);
                }
            }
        }
    }

    /**
     * Applies the addTemperature and removeTemperature of a food or drink entry (path "food.0").
     */
    private void changeTemperature(Player player, String path){
        Double addTemp = manager.getConfig().getDouble(path + ".addTemperature");
        Double removeTemp = manager.getConfig().getDouble(path + ".removeTemperature");
        // Temperature is stored by player name through a new PlayerDataManager on each call.
        PlayerDataManager pdm = new PlayerDataManager();
        // Add is applied before remove, and each is skipped when zero. Starting at 20, with
        // addTemperature 2.5 and removeTemperature 1, the result is 22.5 and then 21.5.
        if(addTemp != 0){
            pdm.setTemperature(player.getName(), pdm.getTemperature(player.getName()) + addTemp);
        }
        if(removeTemp != 0){
            pdm.setTemperature(player.getName(), pdm.getTemperature(player.getName()) - removeTemp);
        }
    }

    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent e){
        // The whole message must equal the command, so "/reload confirm" does not match. The event
        // is not cancelled, so the command still runs after the warning.
        if(e.getMessage().equalsIgnoreCase("/reload") || e.getMessage().equalsIgnoreCase("/rl")){
            if(e.getPlayer().hasPermission("bukkit.command.reload")){
                e.getPlayer().sendMessage("§aSeasonsLite §7| §cServer will shut down anyway since reloads");
                e.getPlayer().sendMessage("§aSeasonsLite §7| §cis not recommended and might bug the plugin!");
            }
        }
    }
    @EventHandler
    public void onServerCommand(ServerCommandEvent e){
        // Console commands arrive without the slash and get the warning with no permission check.
        if(e.getCommand().equalsIgnoreCase("reload") || e.getCommand().equalsIgnoreCase("rl")){
            e.getSender().sendMessage("§aSeasonsLite §7| §cServer will shut down anyway since reloads");
            e.getSender().sendMessage("§aSeasonsLite §7| §cis not recommended and might bug the plugin!");
        }
    }

}
