// Stand-in for the Bukkit API's SkullMeta: a player head's owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public String getOwner() { return owner; }

    public void setOwner(String owner) { this.owner = owner; }
}
