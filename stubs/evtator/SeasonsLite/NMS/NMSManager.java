// Stand-in for the parent plug-in's NMSManager: the server's revision and Minecraft version, from
// the version the server reports.
package evtator.SeasonsLite.NMS;

import org.bukkit.Bukkit;

public class NMSManager {

    private static String minecraftVersion() { return Bukkit.getBukkitVersion().split("-")[0]; }

    /** The server's revision name, such as v1_14_R1 for 1.14.4. */
    public static String whatNMSVersion() {
        String version = minecraftVersion();
        String[] parts = version.split("\\.");
        String revision = version.equals("1.8.8") ? "3" : version.equals("1.9.4") || version.equals("1.13.2") ? "2" : "1";
        return "v" + parts[0] + "_" + parts[1] + "_R" + revision;
    }

    /** The Minecraft version when it lies from 1.8.8 to 1.14.4, else "unSupported". */
    public static String whatMCVersion() {
        String version = minecraftVersion();
        int number = 0;
        String[] parts = version.split("\\.");
        for (int i = 0; i < 3; i++) {
            number = number * 100 + (i < parts.length ? Integer.parseInt(parts[i]) : 0);
        }
        return number >= 10808 && number <= 11404 ? version : "unSupported";
    }
}
