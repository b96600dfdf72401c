// Bukkit stand-in: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile extends HashMap<String, Object> {
	/**
	 * Checks no keys, unlike Bukkit, which rejects a plugin.yml without name or main.
	 */
	public PluginDescriptionFile(Map<String, Object> yml) { super(yml); }

	public String getName() { return (String) get("name"); }

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) getOrDefault("commands", new HashMap<>()); }
}
