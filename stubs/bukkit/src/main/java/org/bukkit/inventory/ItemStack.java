// Bukkit stand-in: an item.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this.type = type; }

	public int getTypeId() { return type.getId(); }

	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	public ItemMeta getItemMeta() { return meta; }

	public void setItemMeta(ItemMeta itemMeta) { meta = itemMeta; }

	/**
	 * A plain format that the tests compare as text; Bukkit's ItemStack prints otherwise.
	 */
	public String toString() { return type + " " + meta.displayName + " " + meta.lore + " " + enchantments; }
}
