// MCStats Metrics stand-in: its statistics server cannot be reached from here, so nothing is sent.
package me.cydelix.tazer;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException { this.plugin = plugin; }

	public boolean start() {
		plugin.getLogger().info("Metrics: no statistics server to reach, nothing is sent");
		return false;
	}
}
