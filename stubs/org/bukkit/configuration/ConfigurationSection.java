// Stand-in for the Bukkit API's ConfigurationSection: a view of one map of the configuration.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) { this.values = values; }

    /** The keys directly under this section, in file order; the plug-in asks for no deep keys. */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(values.keySet()); }
}
