/*
 * Drives the FoodDrinkModule plug-in end to end through StandInServer.run. A test may first write
 * food.yml into a fresh temporary plugins folder. It then starts the server with console lines and
 * flags, captures every printed line, and checks the text, the saved file and the players'
 * inventories. Console lines follow StandInServer.handle: "Name: /cmd" is a player command, "op
 * Name" grants every permission, "use Name" fires an interact event with the player's last item
 * and prints food level, temperature and whether the event was cancelled, and any other line is a
 * console command. The run has ended and the plug-ins are disabled by the time start returns, so
 * checks read the state left on the server object.
 */
package evtator.SeasonsLite.FoodDrinkModule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs, each through the stand-in server as it starts the plug-in.
 */
class FoodDrinkModuleTest {

    /** A material food with both temperature changes, a skull food, and one with both flags set. */
    private static final String FOODS = "food:\n"
            + "  '0': {foodName: bread, itemName: '&aBread', itemSettings: {isMaterial: true, isSkull: false}, item: BREAD,"
            + " addHunger: 1.0, addTemperature: 0.5, removeTemperature: 0.3}\n"
            + "  '1': {foodName: head, itemName: Head, itemSettings: {isMaterial: false, isSkull: true}, item: Notch}\n"
            + "  '2': {foodName: broken, itemName: Broken, itemSettings: {isMaterial: true, isSkull: true}, item: BREAD}\n";

    /**
     * Pairs an empty food map with one drink; the drink tests expect its 1.5 and 0.5 to turn a
     * temperature of 0.0 into 1.0, with the food level untouched.
     */
    private static final String DRINKS = "food: {}\ndrinks:\n"
            + "  '0': {drinkName: tea, itemName: '&6Tea', itemSettings: {isMaterial: true, isSkull: false}, item: POTION,"
            + " addTemperature: 1.5, removeTemperature: 0.5}\n";

    /**
     * JUnit makes a new folder for each test, so a food.yml written in one test never reaches
     * another; within one test, as in the last one, a second start sees what the first left.
     */
    @TempDir
    File plugins;

    /**
     * Replaced by each start; tests read players from it after that run has already ended.
     */
    private StandInServer server;

    /** Starts the server, runs the console lines and returns what it printed. */
    private String start(String lines, String... args) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream flushes each line and encodes UTF-8, and toString decodes with the same
        // charset, so the § colour characters compare intact.
        server = StandInServer.run(args, plugins, new BufferedReader(new StringReader(lines)), new PrintStream(bytes, true, "UTF-8"));
        return bytes.toString("UTF-8");
    }

    /**
     * StandInServer.enable gives each plug-in a data folder under plugins named after its
     * plugin.yml name, so this is where the module reads and saves its file.
     */
    private File foodFile() { return new File(plugins, "SeasonsLiteFood/food.yml"); }

    private String read(File file) throws Exception { return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8); }

    private void write(String yaml) throws Exception {
        // The folder does not exist before the first start, so it must be made before writing a
        // file that the module should load instead of its default.
        foodFile().getParentFile().mkdirs();
        Files.write(foodFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void startCreatesFoodFileAndRegistersCommandsAndListener() throws Exception {
        // Without op, "/getfood" with no name still yields the usage line rather than a permission
        // message; "use Steve" with an empty inventory passes a null item, and the "Event start"
        // line shows the listener was registered.
        String out = start("Steve: /getfood\nuse Steve\n");
        assertTrue(out.contains("Enabling §aSeasons Lite §eFood §fv1.0.0"));
        assertTrue(out.contains("Server Version: §a1.14.4 §7(§ev1_14_R1§7)"));
        assertTrue(out.contains("§aThis version is supported!"));
        assertTrue(out.contains("§eFood: §abread ;;; §aAn example Bread"));
        assertTrue(out.contains("[Steve] §aSeasonsLite §eFood §7| §cCorrect usage: §e/getfood <food name>"));
        assertTrue(out.contains("§cEvent start"));
        String yaml = read(foodFile());
        assertTrue(yaml.startsWith("# SeasonsLiteFood Configuration File\n"));
        assertTrue(yaml.contains("foodName: bread"));
    }

    @Test
    void laterStartKeepsTheFileAsEdited() throws Exception {
        // A file lacking itemSettings and lore is listed as it is; the checks prove no default
        // bread entry is merged into it.
        write("food:\n  '0':\n    foodName: apple\n    itemName: '&cApple'\n    item: APPLE\n");
        String out = start("");
        assertTrue(out.contains("§eFood: §aapple ;;; §cApple"));
        assertFalse(out.contains("bread"));
        assertFalse(read(foodFile()).contains("bread"));
    }

    @Test
    void withoutParentModuleDisablesItselfAndServerStops() throws Exception {
        // Without the parent plug-in the module disables itself and calls Bukkit.shutdown, which
        // stops the loop before it reads the player line, so nothing reaches Steve and no file is
        // made.
        String out = start("Steve: /getfood\n", "--no-parent");
        assertTrue(out.contains("§cSuccessfully disabled in"));
        assertFalse(out.contains("Enabling"));
        assertFalse(out.contains("[Steve]"));
        assertFalse(foodFile().exists());
    }

    @Test
    void unsupportedVersionStopsServer() throws Exception {
        // 1.15.2 gives revision v1_15_R1 and the number 1*10000 + 15*100 + 2 = 11502, above 11404,
        // so the version is unsupported and the server stops before the player line.
        String out = start("Steve: /getfood\n", "--version", "1.15.2");
        assertTrue(out.contains("Server Version: §cUnknown §7(§ev1_15_R1§7)"));
        assertTrue(out.contains("§cThis version is unsupported!"));
        assertTrue(out.contains("§cYou're using a unsupported version!"));
        assertTrue(out.contains("§cSupported versions: §e1.8.8 - 1.14.4"));
        assertFalse(out.contains("[Steve]"));
    }

    @Test
    void stopSaysFarewellAndClearsLoadedNames() throws Exception {
        // The "stop" line ends the loop, so disabling runs; the static instance still answers
        // afterwards, which lets the test see the emptied lists.
        String out = start("stop\n");
        assertTrue(out.contains("§cDisabling Seasons Lite §ev1.0.0"));
        assertTrue(out.contains("§cSuccessfully disabled in"));
        assertTrue(FoodDrinkModule.getInstance().getManager().getFood().isEmpty());
        assertTrue(FoodDrinkModule.getInstance().getManager().getFoodNames().isEmpty());
    }

    @Test
    void getFoodGivesTheNamedItemToPermittedPlayersWithNoUsageAfter() throws Exception {
        // Only op Steve receives bread; "cake" is not in the default file; Alex lacks permission;
        // the bare command gives usage; the console line gives Steve nothing, so his inventory
        // holds one item.
        String out = start("op Steve\nSteve: /getfood bread\nSteve: /getfood cake\nAlex: /getfood bread\nSteve: /getfood\ngetfood bread\n");
        assertTrue(out.contains("[Steve] §aSeasonsLite §eFood §7| §aGiven 1x §ebread"));
        assertTrue(out.contains("[Steve] §aSeasonsLite §eFood §7| §cFood §ecake§c doesn't exist!"));
        assertTrue(out.contains("[Alex] §aSeasonsLite §eFood §7| §cYou don't have permissions for §ebread§c!"));
        assertTrue(out.contains("[Steve] §aSeasonsLite §eFood §7| §cCorrect usage: §e/getfood <food name>"));
        // PluginCommand.execute prints the plugin.yml usage whenever the executor returns false,
        // so no such line means every call, the console's included, returned true.
        assertFalse(out.contains("] /getfood") || out.contains("\n/getfood"));
        ItemStack[] items = server.player("Steve").getInventory().getContents();
        assertEquals(1, items.length);
        assertEquals(Material.BREAD, items[0].getType());
        assertEquals("§aAn example Bread", items[0].getItemMeta().getDisplayName());
        assertEquals(3, items[0].getItemMeta().getLore().size());
        assertEquals(0, server.player("Alex").getInventory().getContents().length);
    }

    @Test
    void skullFoodGivesOwnedHeadAndEqualFlagsGiveErrorItem() throws Exception {
        write(FOODS);
        // In FOODS, head sets only isSkull and broken sets both flags, so the second item given is
        // the error barrier.
        start("op Steve\nSteve: /getfood head\nSteve: /getfood broken\n");
        ItemStack[] items = server.player("Steve").getInventory().getContents();
        assertEquals(Material.PLAYER_HEAD, items[0].getType());
        assertEquals("Notch", ((SkullMeta) items[0].getItemMeta()).getOwner());
        assertEquals(Material.BARRIER, items[1].getType());
        assertEquals("§c§lError! §cisSkull and isMaterial are both either true or false!", items[1].getItemMeta().getDisplayName());
    }

    @Test
    void eatingFoodChangesHungerAndTemperatureAndOtherItemsNothing() throws Exception {
        write(FOODS);
        // The first use eats the bread: 20 + 1 = 21 food and 0.0 + 0.5 - 0.3 = 0.2 temperature,
        // with the event cancelled. A second use does not eat again, so the level never reaches
        // 22. Using the barrier changes nothing and is not cancelled.
        String out = start("op Steve\nSteve: /getfood bread\nuse Steve\nuse Steve\nSteve: /getfood broken\nuse Steve\n");
        // Nothing is printed between the sound and the status line, so playing the sound is the
        // last output while the use is handled.
        assertTrue(out.contains("Steve hears ENTITY_GENERIC_EAT\nSteve: food level 21, temperature 0.2, cancelled true"));
        assertFalse(out.contains("food level 22"));
        assertTrue(out.contains("§cEvent start\nSteve: food level 21, temperature 0.2, cancelled false"));
    }

    @Test
    void reloadWarnsPermittedPlayersAndConsole() throws Exception {
        // "/RL" in capitals also warns, so the match ignores case; non-op Alex sees nothing, and
        // the console line "reload" is answered on the console without a name prefix.
        String out = start("op Steve\nSteve: /RL\nAlex: /reload\nreload\n");
        assertTrue(out.contains("[Steve] §aSeasonsLite §7| §cServer will shut down anyway since reloads\n"
                + "[Steve] §aSeasonsLite §7| §cis not recommended and might bug the plugin!"));
        assertFalse(out.contains("[Alex] §aSeasonsLite"));
        assertTrue(out.contains("\n§aSeasonsLite §7| §cServer will shut down anyway since reloads\n"
                + "§aSeasonsLite §7| §cis not recommended and might bug the plugin!"));
    }

    @Test
    void getDrinkGivesTheNamedItemToPermittedPlayersWithNoUsageAfter() throws Exception {
        write(DRINKS);
        // "Tea" and "tea" both find the drink, and each message echoes the name as typed.
        String out = start("op Steve\nSteve: /getdrink Tea\nSteve: /getdrink nothing\nAlex: /getdrink tea\nSteve: /getdrink\n");
        assertTrue(out.contains("[Steve] §aSeasonsLite §eDrink §7| §aGiven 1x §eTea"));
        assertTrue(out.contains("[Steve] §aSeasonsLite §eDrink §7| §cDrink §enothing§c doesn't exist!"));
        assertTrue(out.contains("[Alex] §aSeasonsLite §eDrink §7| §cYou don't have permissions for §etea§c!"));
        assertTrue(out.contains("[Steve] §aSeasonsLite §eDrink §7| §cCorrect usage: §e/getdrink <drink name>"));
        assertFalse(out.contains("] /getdrink"));
        ItemStack[] items = server.player("Steve").getInventory().getContents();
        assertEquals(Material.POTION, items[0].getType());
        assertEquals("§6Tea", items[0].getItemMeta().getDisplayName());
        assertEquals(2, items[0].getItemMeta().getLore().size());
    }

    @Test
    void drinkingChangesTemperatureAndAFileWithoutDrinksFindsNone() throws Exception {
        // A first run with no food.yml creates the default file, which holds no drinks; writing
        // DRINKS then replaces it for the second run.
        assertTrue(start("Steve: /getdrink x\n").contains("[Steve] §aSeasonsLite §eDrink §7| §cDrink §ex§c doesn't exist!"));
        write(DRINKS);
        // Each run enables a new parent plug-in with an empty temperature map, so the temperature
        // starts from 0.0 again; a second use does not drink again, so it stays 1.0 and never
        // reaches 2.0.
        String out = start("op Steve\nSteve: /getdrink tea\nuse Steve\nuse Steve\n");
        assertTrue(out.contains("Steve hears ENTITY_GENERIC_DRINK\nSteve: food level 20, temperature 1.0, cancelled true"));
        assertFalse(out.contains("temperature 2.0"));
    }
}
