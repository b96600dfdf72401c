// Bukkit stand-in: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

	public String getName() { return (String) yml.get("name"); }

	public String getMain() { return (String) yml.get("main"); }

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = yml.get("commands");
		return commands == null ? new HashMap<>() : (Map<String, Map<String, Object>>) commands;
	}
}
