/*
 * Builds inventory items for configured drinks and maps an item's display name back to its key
 * under "drinks". createDrinkStack finds an entry by drinkName and returns a named material item
 * or player head with temperature lore. If the entry is missing or its settings conflict, it
 * returns a barrier item whose name states the error. getDrinkSection is the reverse lookup that
 * the click listener uses.
 */
package evtator.SeasonsLite.FoodDrinkModule.Utils;

import java.util.Arrays;

import evtator.SeasonsLite.FoodDrinkModule.ConfigurationManager;
import evtator.SeasonsLite.FoodDrinkModule.FoodDrinkModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class DrinkUtils {

    public static ItemStack createDrinkStack(String drinkName){
        ConfigurationManager manager = FoodDrinkModule.getInstance().getManager();
        String section = "";
        // The loop does not stop at a match, so if two entries share a drinkName (ignoring case),
        // the last key iterated wins.
        for(String key : manager.getDrinkSection().getKeys(false)){
            if(manager.getConfig().getString("drinks." + key + ".drinkName").equalsIgnoreCase(drinkName)){
                section = key;
            }
        }
        ItemStack stack = null;
        if(section != ""){
            // "&" codes become "§" colour codes, which is the same translation getDrinkSection
            // applies before comparing.
            String itemName = manager.getConfig().getString("drinks." + section + ".itemName").replaceAll("&","§");
            String item = manager.getConfig().getString("drinks." + section + ".item");
            Double removeTemp = manager.getConfig().getDouble("drinks." + section + ".removeTemperature");
            Double addTemp = manager.getConfig().getDouble("drinks." + section + ".addTemperature");
            Boolean isMaterial = manager.getConfig().getBoolean("drinks." + section + ".itemSettings.isMaterial");
            Boolean isSkull = manager.getConfig().getBoolean("drinks." + section + ".itemSettings.isSkull");
            // The doubles are concatenated as they are, so a configured 2 shows as "2.0".
            String[] lore = {
                    "§7Adds §e" + addTemp + " §7to your temperature",
                    "§7Removes §e" + removeTemp + " §7from your temperature"
            };
            // Exactly one of isMaterial and isSkull must be true; if both are true or both false,
            // the barrier branch is taken.
            if(isMaterial && !isSkull){
                // item must be the exact name of a Material constant, or valueOf throws
                // IllegalArgumentException.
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
                        // In skull mode, item is the head owner's name rather than a material.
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
            // Reached when no entry's drinkName matches the argument.
            stack = new ItemStack(Material.BARRIER);
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName("§c§lError! §cSection is null!");
            stack.setItemMeta(meta);
        }
        return stack;
    }

    /**
     * Returns "" when no translated itemName matches. The comparison ignores case, and a later
     * matching key replaces an earlier one.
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
