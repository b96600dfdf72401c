// Bukkit stand-in: a world, which keeps and prints its lightning strikes.
package org.bukkit;

import java.util.*;

public class World {
	public final String name;
	public final List<Location> strikes = new ArrayList<>();

	public World(String name) { this.name = name; }

	public void strikeLightning(Location location) {
		strikes.add(location);
		System.out.println("Lightning strikes at " + location);
	}
}
