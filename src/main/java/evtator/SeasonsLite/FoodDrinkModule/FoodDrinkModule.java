/*
 * Entry point of the food and drink plugin. On enable it requires the SeasonsLite plugin to be
 * enabled, then creates the ConfigurationManager and checks the server version through NMSManager.
 * On a supported version it registers the player listener and the /getfood and /getdrink
 * executors. Those executors reach the configuration through getInstance().getManager(), which are
 * set only on this path. A missing SeasonsLite or an unsupported version shuts the server down. On
 * disable it clears the manager's food cache and prints a message chosen by unSupportedVersion.
 */
package evtator.SeasonsLite.FoodDrinkModule;

import evtator.SeasonsLite.FoodDrinkModule.Commands.GetDrinkCommand;
import evtator.SeasonsLite.FoodDrinkModule.Commands.GetFoodCommand;
import evtator.SeasonsLite.FoodDrinkModule.Listeners.PlayerListener;
import evtator.SeasonsLite.NMS.NMSManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * SeasonsLiteFood Module for SeasonsLite!
 */
public class FoodDrinkModule extends JavaPlugin {

    /**
     * Stays null unless onEnable found SeasonsLite enabled.
     */
    private static FoodDrinkModule instance;

    /**
     * Created before the version check, so food.yml is created and loaded even when the version
     * later proves unsupported.
     */
    private ConfigurationManager manager;

    /**
     * Set to true only on a supported version whose plugin version string contains "DEV". The
     * check is case-sensitive, so "1.0-dev" leaves it false.
     */
    private Boolean devVersion = false;
    private String nmsVersion = "";
    private String version = "";
    /**
     * Chooses which message block onDisable prints. It stays false when SeasonsLite is missing.
     */
    private Boolean unSupportedVersion = false;

    @Override
    public void onEnable() {
        // SeasonsLite must already be enabled at this point, not just installed. Otherwise the
        // else branch runs.
        if (Bukkit.getPluginManager().isPluginEnabled("SeasonsLite")) {
            instance = this;

            // ConfigurationManager reads SeasonsLite.getInstance() in a field initializer, so it
            // is built only after SeasonsLite is confirmed enabled.
            manager = new ConfigurationManager(this);

            // The timer starts after the configuration loads, so the reported milliseconds cover
            // only the messages, the version check and load().
            long startLoad = System.currentTimeMillis();

            /*
            SeasonsLite Food dependent on SeasonsLite! Disable if there is no SeasonsLite on plugins folder!
             */

            consoleMsg("");
            consoleMsg("    §aSeasons Lite §eFood §7| §fEnabling §aSeasons Lite §eFood §fv" + getDescription().getVersion());
            consoleMsg("    §aSeasons Lite §eFood §7| §fCreated by §eSampleCreator");
            consoleMsg("");
            consoleMsg("    §aSeasons Lite §eFood §7| §cYou are not permitted to decompile or anyhow editing your plugin");
            consoleMsg("    §aSeasons Lite §eFood §7| §cand/or publishing it as yours!");
            consoleMsg("");

            nmsVersion = NMSManager.whatNMSVersion();
            version = NMSManager.whatMCVersion();
            // NMSManager signals an unrecognised server with the string "unSupported", compared
            // here ignoring case.
            if (version.equalsIgnoreCase("unSupported")) {
                consoleMsg("    §aSeasons Lite §eFood §7| §fServer Version: §cUnknown §7(§e" + nmsVersion + "§7) ");
                consoleMsg("    §aSeasons Lite §eFood §7| §cThis version is unsupported!");
                unSupportedVersion = true;
                // The flag is set before the shutdown so that onDisable prints the
                // supported-versions notice.
                Bukkit.shutdown();
            } else {
                consoleMsg("    §aSeasons Lite §eFood §7| §fServer Version: §a" + version + " §7(§e" + nmsVersion + "§7) ");
                consoleMsg("    §aSeasons Lite §eFood §7| §aThis version is supported!");
                unSupportedVersion = false;
                if (getDescription().getVersion().contains("DEV")) { devVersion = true; }
                consoleMsg("");

                // Listeners and commands are registered only on a supported version.
                load();

                consoleMsg("    §aSeasons Lite §eFood §7| §fSuccessfully enabled in §a" + (System.currentTimeMillis() - startLoad) + "ms§f!");
            }
            consoleMsg("");
        } else {
            // Disabling runs onDisable while manager is still null.
            Bukkit.getPluginManager().disablePlugin(this);
            Bukkit.shutdown();
        }
        super.onEnable();
    }

    /**
     * Here goes code what should load on plugin enable.
     */
    private void load() {

        /*
        Listeners
         */

        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);

        /*
        Commands
         */

        getCommand("getfood").setExecutor(new GetFoodCommand());
        // getCommand returns null for a name that plugin.yml does not declare, so both "getfood"
        // and "getdrink" must be listed there.
        getCommand("getdrink").setExecutor(new GetDrinkCommand());

    }

    /**
     * Console message console output method
     * @param s Message to console output
     */
    private void consoleMsg(String s) { Bukkit.getConsoleSender().sendMessage(s); }

    @Override
    public void onDisable() {
        long startDisable = System.currentTimeMillis();

        // The manager is never created when SeasonsLite is missing
        if (manager != null) {
            // Empties the cached food map and item names filled by the constructor.
            manager.clearHashMap();
        }

        consoleMsg("");
        consoleMsg("    §aSeasons Lite §7| §cDisabling Seasons Lite §ev" + getDescription().getVersion());
        consoleMsg("    §aSeasons Lite §7| §7Created by §eSampleCreator");
        // A missing SeasonsLite leaves the flag false, so that case also prints the normal disable
        // text.
        if (!unSupportedVersion) {
            consoleMsg("");
            consoleMsg("    §aSeasons Lite §7| §cYou are not permitted to decompile or anyhow editing your plugin");
            consoleMsg("    §aSeasons Lite §7| §cand/or publishing it as yours!");
            consoleMsg("");
            consoleMsg("    §aSeasons Lite §7| §cSuccessfully disabled in §e" + (System.currentTimeMillis() - startDisable) + "ms§c!");
            consoleMsg("");
            super.onDisable();
        } else {
            consoleMsg("");
            consoleMsg("    §aSeasons Lite §7| §cYou're using a unsupported version!");
            consoleMsg("    §aSeasons Lite §7| §cSupported versions: §e1.8.8 - 1.14.4");
            consoleMsg("");
            super.onDisable();
        }
        super.onDisable();
    }

    /**
     * Method for call SeasonsLiteFood ConfigurationManager class!
     * @return call SeasonsLiteFood ConfigurationManager class
     */
    public ConfigurationManager getManager() { return manager; }

    /**
     * Returns null until onEnable has found SeasonsLite enabled.
     */
    public static FoodDrinkModule getInstance() { return instance; }
}
