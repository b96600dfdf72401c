// Bukkit stand-in: materials.
package org.bukkit;

public enum Material {
	/**
	 * Only two materials exist here, unlike Bukkit's full list.
	 */
	AIR(0), FISHING_ROD(346);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }
}
