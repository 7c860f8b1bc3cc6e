// Stand-in for the Bukkit API's Location: the stand-in world has no coordinates.
package org.bukkit;

public class Location { }
