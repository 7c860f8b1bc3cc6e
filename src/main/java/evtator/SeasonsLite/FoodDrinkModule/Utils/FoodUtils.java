/*
 * Builds inventory items for configured food entries and maps display names back to their keys
 * under "food" or "drinks". createFoodStack finds an entry by foodName and returns a named
 * material item or player head whose lore lists hunger and temperature values. If the entry is
 * missing or its settings conflict, it returns a barrier item naming the error. getFoodSection is
 * the reverse lookup that the click listener uses for names in the food list.
 */
package evtator.SeasonsLite.FoodDrinkModule.Utils;

import java.util.Arrays;

import evtator.SeasonsLite.FoodDrinkModule.ConfigurationManager;
import evtator.SeasonsLite.FoodDrinkModule.FoodDrinkModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class FoodUtils {

    public static ItemStack createFoodStack(String foodName){
        ConfigurationManager manager = FoodDrinkModule.getInstance().getManager();
        String section = "";
        for(String key : manager.getFoodSection().getKeys(false)){
            // The loop has no break, so when several entries share a foodName (ignoring case), the
            // last key iterated wins.
            if(manager.getConfig().getString("food." + key + ".foodName").equalsIgnoreCase(foodName)){
                section = key;
            }
        }
        ItemStack stack = null;
        if(section != ""){
            // Translated the same way as in getFoodSection, so the built item's name is found
            // again on click.
            String itemName = manager.getConfig().getString("food." + section + ".itemName").replaceAll("&","§");
            String item = manager.getConfig().getString("food." + section + ".item");
            // Read as a double for display only. The click listener reads this value with getInt,
            // so a configured 4 shows here as "4.0".
            Double addHunger = manager.getConfig().getDouble("food." + section + ".addHunger");
            Double removeTemp = manager.getConfig().getDouble("food." + section + ".removeTemperature");
            Double addTemp = manager.getConfig().getDouble("food." + section + ".addTemperature");
            Boolean isMaterial = manager.getConfig().getBoolean("food." + section + ".itemSettings.isMaterial");
            Boolean isSkull = manager.getConfig().getBoolean("food." + section + ".itemSettings.isSkull");
            String[] lore = {
                    "§7Adds §e" + addHunger + " §7to your hunger",
                    "§7Adds §e" + addTemp + " §7to your temperature",
                    "§7Removes §e" + removeTemp + " §7from your temperature"
            };
            // Exactly one of isMaterial and isSkull must be true; if both are true or both false,
            // the barrier item is built.
            if(isMaterial && !isSkull){
                // valueOf throws IllegalArgumentException unless item is an exact Material
                // constant name.
                stack = new ItemStack(Material.valueOf(item));
                ItemMeta meta = stack.getItemMeta();
                    meta.setDisplayName(itemName);
                    meta.setLore(Arrays.asList(lore));
                stack.setItemMeta(meta);
            }else{
                if(isSkull && !isMaterial){
                    stack = new ItemStack(Material.PLAYER_HEAD, 1);
                    SkullMeta skull = (SkullMeta) stack.getItemMeta();
                        skull.setDisplayName(itemName);
                        skull.setLore(Arrays.asList(lore));
                        // In skull mode, item names the head's owner instead of a material.
                        skull.setOwner(item);
                        stack.setItemMeta(skull);
                }else{
                    stack = new ItemStack(Material.BARRIER);
                    ItemMeta meta = stack.getItemMeta();
                        meta.setDisplayName("§c§lError! §cisSkull and isMaterial are both either true or false!");
                        stack.setItemMeta(meta);
                }
            }
        }else{
            // Reached when no food entry's foodName matches the argument.
            stack = new ItemStack(Material.BARRIER);
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName("§c§lError! §cSection is null!");
            stack.setItemMeta(meta);
        }
        return stack;
    }

    /**
     * Returns "" on no match, which the listener treats as "not food". A later matching key
     * replaces an earlier one.
     */
    public static String getFoodSection(String itemName){
        ConfigurationManager manager = FoodDrinkModule.getInstance().getManager();
        String section = "";
        for(String key : manager.getFoodSection().getKeys(false)){
            if(manager.getConfig().getString("food." + key + ".itemName").replaceAll("&","§").equalsIgnoreCase(itemName)){
                section = key;
            }
        }
        return section;
    }
    /**
     * Performs the same lookup over the drinks section as DrinkUtils.getDrinkSection; the click
     * listener calls the DrinkUtils version.
     */
    public static String getDrinkSection(String itemName){
        ConfigurationManager manager = FoodDrinkModule.getInstance().getManager();
        String section = "";
        for(String key : manager.getDrinkSection().getKeys(false)){
            if(manager.getConfig().getString("drinks." + key + ".itemName").replaceAll("&","§").equalsIgnoreCase(itemName)){
                section = key;
            }
        }
        return section;
    }

}
