// Bukkit stand-in: a player's inventory.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
	public final List<ItemStack> contents = new ArrayList<>();

	public void addItem(ItemStack... items) { contents.addAll(Arrays.asList(items)); }
}
