// Bukkit stand-in: chat colours.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four colours exist here, unlike Bukkit's full set.
	 */
	RED('c'), AQUA('b'), GOLD('6'), BLACK('0');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}
