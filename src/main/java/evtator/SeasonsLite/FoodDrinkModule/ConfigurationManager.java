package evtator.SeasonsLite.FoodDrinkModule;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtator.SeasonsLite.SeasonsLite;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * <h2> Configuration loading, Variable managing etc... </h2>
 * Loading Configuration files, getting Variables, storing Variables etc...
 */

public class ConfigurationManager {

    /**
     * Call for a Main Class (FoodDrinkModule)
     */
    private FoodDrinkModule module;

    /**
     * Loaded Files
     */
    private File file, folder;

    /**
     * Loaded Configurations
     */
    private FileConfiguration config;

    /**
     * Call for SeasonsLite Class
     */
    private SeasonsLite seasonsLite = SeasonsLite.getInstance();

    /**
     * HashMaps, Lists etc...
     */
    private HashMap<Integer, String> food = new HashMap<>();
    /**
     * Holds item names with '&' already turned into '§', in the order the food keys were read; it
     * has no link to the keys in the food map.
     */
    private List<String> foodNames = new ArrayList<>();

    /**
     * ConfigurationManager class Constructor
     * @param moduleInstance FoodDrinkModule
     */
    public ConfigurationManager(FoodDrinkModule moduleInstance) {
        this.module = moduleInstance;

        // Both paths are built from the plugin's own data folder, so food.yml always sits next to
        // this module's other files.
        folder = new File(module.getDataFolder().getAbsolutePath());
        file = new File(module.getDataFolder().getAbsolutePath() + File.separator + "food.yml");

        if(!folder.exists()) {
            folder.mkdir();
        }

        // An empty file is created so the load below has something to read; if creation fails the
        // trace is printed and loading goes on with an empty config.
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Loading happens before the header and defaults are set, so entries already in the file
        // are kept and only a missing "food" section gets the example.
        config = YamlConfiguration.loadConfiguration(file);

        config.options()
                .header("" +
                        "SeasonsLiteFood Configuration File\n" +
                        "\n" +
                        "Food Settings:\n" +
                        "FoodName - Name that will be used in the /getfood <food name> command and permission for the food\n" +
                        "ItemName - Name of the item that will player get\n" +
                        "itemSettings.isMaterial - Is the 'item' Material? (only isSkull or isMaterial can be true, not both)\n" +
                        "itemSettings.isSkull - Is the 'item' Skull? (only isSkull or isMaterial can be true, not both)\n\n" +
                        "itemSettings.item - This will set the texture of the item player will get\n" +
                        "(if isMaterial is true, then there must be a material set. Ex. BREAD)\n" +
                        "(if isSkull is true, then there must be a skull of some player nickname set. Ex. Notch)\n\n" +
                        "addHunger - How much will the item add to player's hunger bar. Set it in Double. (ex. 1.0, 2.5 etc...)\n" +
                        "removeTemperature - How much will the food lower player's temperature. Set it in Double. (ex. 1.0, 2.5 etc...)\n" +
                        "addTemperature - How much will the food add to player's temperature. Set it in Double. (ex. 1.0, 2.5 etc...)\n\n\n\n" +
                        "Thanks for using SeasonsLiteFood <3\n");
        // Without copyHeader the header text above would not be written when the file is saved.
        config.options().copyHeader(true);

        if (!config.contains("food")) {
            config.createSection("food");
            // Only runs on a file with no "food" section, so the example bread is added once and
            // is never added back after a user deletes it while keeping the section.
            createFood("bread", "&aAn example Bread", "BREAD", 1d, 0d, 0.2d, true, false);
        }
        if (!config.contains("drinks")) {
            config.createSection("drinks");
        }

        // Each key under "food" must be an integer (0, 1, 2...), because Integer.valueOf throws on
        // any other key and stops the constructor.
        for (String s : config.getConfigurationSection("food").getKeys(false)) {
            Bukkit.getConsoleSender().sendMessage("§eFood: §a" + config.getString("food." + s + ".foodName") + " ;;; " + config.getString("food." + s + ".itemName").replaceAll("&","§"));
            // The food map stores the command name given to /getfood, and the list stores the
            // coloured display name; these two stay filled until clearHashMap runs.
            food.put(Integer.valueOf(s), config.getString("food." + s + ".foodName")); foodNames.add(config.getString("food." + s + ".itemName").replaceAll("&","§"));
        }
    }

    /**
     * Custom Set/List Clear method
     */
    public void clearHashMap() { food.clear(); foodNames.clear(); }

    /**
     * Get HashMap//List methods
     */
    public HashMap<Integer, String> getFood() { return food; }
    public List<String> getFoodNames() { return foodNames; }

    /**
     *
     * @param foodName Name that will be used in the /getfood <food name> command and permission for the food
     * @param itemName Name of the item that player will get
     * @param item This will set the texture of the item player will get (if isMaterial is true, then there must be a material set. Ex. BREAD) (if isSkull is true, then there must be a skull of some player nickname set. Ex. Notch)
     * @param addHunger How much will the item add to player's hunger bar. Set it in Double. (ex. 1.0, 2.5 etc...)
     * @param removeTemp How much will the food lower player's temperature. Set it in Double. (ex. 1.0, 2.5 etc...)
     * @param addTemp How much will the food add to player's temperature. Set it in Double. (ex. 1.0, 2.5 etc...)
     * @param isMaterial Is the 'item' Material?
     * @param isSkull Is the 'item' Skull?
     */
    private void createFood(String foodName, String itemName, String item, Double addHunger, Double removeTemp, Double addTemp, Boolean isMaterial, Boolean isSkull) {
        // Guards direct calls; the constructor already makes the section before the first call.
        if (!config.contains("food")) {
            config.createSection("food");
        }

        // The new key is the count of existing keys, so with keys 0 and 1 the next is 2. If a key
        // was removed (keys 0 and 2), the count is also 2 and entry 2 is overwritten.
        int sectionNumber = 0;

        for (String section : getFoodSection().getKeys(false)) {
            sectionNumber++;
        }

        config.set("food." + sectionNumber + ".foodName", foodName);
        config.set("food." + sectionNumber + ".itemName", itemName);

        config.set("food." + sectionNumber + ".itemSettings.isMaterial", isMaterial);
        config.set("food." + sectionNumber + ".itemSettings.isSkull", isSkull);
        config.set("food." + sectionNumber + ".item", item);

        config.set("food." + sectionNumber + ".addHunger", addHunger);
        config.set("food." + sectionNumber + ".removeTemperature", removeTemp);
        config.set("food." + sectionNumber + ".addTemperature", addTemp);

        // Every call writes the file at once, so the example entry is on disk as soon as the
        // constructor finishes.
        saveConfig();
    }

    /**
     * Checking if food name exists
     * @param foodName Name to search
     * @return return true/false
     */
    public boolean foodExists(String foodName) {
        for (String section : getFoodSection().getKeys(false)) {
            // Comparison ignores case here, but GetFoodCommand checks the loaded map with an exact
            // match, so "Bread" passes this check but not the command.
            if (config.getString("food." + section + ".foodName").equalsIgnoreCase(foodName)) return true;
        }

        return false;
    }

    /**
     * Checking if drink name exists (case ignored, as DrinkUtils finds it)
     * @param drinkName Name to search
     * @return return true/false
     */
    public boolean drinkExists(String drinkName) {
        for (String section : getDrinkSection().getKeys(false)) {
            if (config.getString("drinks." + section + ".drinkName").equalsIgnoreCase(drinkName)) return true;
        }

        return false;
    }

    /**
     * Get-Save ;)
     */
    public void saveConfig() { try { config.save(file); } catch (IOException e) { e.printStackTrace(); } }
    public FileConfiguration getConfig() { return config; }
    public File getFile() { return file; }
    public ConfigurationSection getFoodSection() { return config.getConfigurationSection("food"); }
    /**
     * The "drinks" section; the constructor makes an empty one when the file has none.
     */
    public ConfigurationSection getDrinkSection() { return config.getConfigurationSection("drinks"); }

}
