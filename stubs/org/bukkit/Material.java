// Stand-in for the Bukkit API's Material: only the materials the plug-in and its food.yml use.
package org.bukkit;

public enum Material { BREAD, APPLE, POTION, PLAYER_HEAD, BARRIER }
