// Bukkit stand-in: a place in a world.
package org.bukkit;

public class Location {
	public final World world;

	public Location(World world) { this.world = world; }

	public String toString() { return world.name; }
}
