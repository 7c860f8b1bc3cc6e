// Stand-in for the parent plug-in SeasonsLite: the server enables it before the module unless
// started with --no-parent; it keeps the players' temperatures for the server's run.
package evtator.SeasonsLite;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class SeasonsLite extends JavaPlugin {

    private static SeasonsLite instance;

    /** Temperatures by player name, read and written through PlayerDataManager. */
    public final Map<String, Double> temperatures = new HashMap<>();

    @Override
    public void onEnable() { instance = this; }

    public static SeasonsLite getInstance() { return instance; }
}
