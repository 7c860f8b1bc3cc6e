// Stand-in for the Bukkit API's Player: a console player with a food level, an inventory and
// either no permissions or, once opped, all of them.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private int foodLevel = 20;
    private boolean op;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) { out.println("[" + name + "] " + message); }

    public boolean hasPermission(String permission) { return op; }

    public void setOp(boolean op) { this.op = op; }

    public PlayerInventory getInventory() { return inventory; }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public void playSound(Location location, Sound sound, float volume, float pitch) { out.println(name + " hears " + sound); }

    public Location getLocation() { return new Location(); }

    public String getName() { return name; }
}
