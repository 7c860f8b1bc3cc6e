// Stand-in for the parent plug-in's PlayerDataManager: temperatures by player name, shared by
// every instance for the server's run; a player never set reads 0.0.
package evtator.SeasonsLite.Managers;

import java.util.Map;

import evtator.SeasonsLite.SeasonsLite;

public class PlayerDataManager {

    private final Map<String, Double> temperatures = SeasonsLite.getInstance().temperatures;

    public double getTemperature(String name) { return temperatures.getOrDefault(name, 0.0); }

    public void setTemperature(String name, double temperature) { temperatures.put(name, temperature); }
}
