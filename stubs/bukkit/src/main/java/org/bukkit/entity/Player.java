// Bukkit stand-in: a player, who keeps what is done to them and prints their messages.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player extends Entity implements CommandSender {
	private final String name;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final PlayerInventory inventory = new PlayerInventory();
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public boolean sneaking, op;
	public int level;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() { return name; }

	public String getDisplayName() { return name; }

	public boolean isSneaking() { return sneaking; }

	public boolean isOp() { return op; }

	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }

	public ItemStack getItemInHand() { return itemInHand; }

	public PlayerInventory getInventory() { return inventory; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public void addPotionEffect(PotionEffect effect) { effects.put(effect.type, effect); }

	/**
	 * Only records the sound and ignores location, volume and pitch, unlike Bukkit, which plays
	 * it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }

	public void giveExpLevels(int amount) { level += amount; }
}
