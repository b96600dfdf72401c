// Bukkit stand-in: an entity, which loses health when hit.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	private final Location location;
	public double health = 20;

	public Entity(Location location) { this.location = location; }

	public World getWorld() { return location.world; }

	public Location getLocation() { return location; }
}
