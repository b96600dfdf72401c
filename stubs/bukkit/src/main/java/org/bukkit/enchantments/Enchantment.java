// Bukkit stand-in: enchantments.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK
}
