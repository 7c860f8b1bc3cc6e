// Stand-in for the Bukkit API's Sound: only the sounds the plug-in plays.
package org.bukkit;

public enum Sound { ENTITY_GENERIC_EAT, ENTITY_GENERIC_DRINK }
