/*
 * A Bukkit plugin that gives players a named fishing-rod taser by command. When a sneaking player
 * hits another player with any fishing rod, it strikes the target with lightning, adds potion
 * effects, pays a money reward and starts a timed cooldown. onEnable registers listeners only
 * after setupEconomy succeeds, so without an economy the hit handler never runs and the static
 * econ it uses stays null. The hit handler and a delayed scheduler task share the cooldown list:
 * the handler adds the damager and the task removes them after the configured number of seconds.
 */
package me.cydelix.tazer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Tazermain extends JavaPlugin implements Listener,
		CommandExecutor {

	public static Economy econ = null;

	/**
	 * Players who tased recently; a damager is added only when absent, so each player appears at
	 * most once.
	 */
	private final List<Player> cooldown = new ArrayList<Player>();

	@Override
	public void onEnable() {
		if (!setupEconomy()) {
			this.getLogger().severe(
					String.format(" - Error encountered due to no Vault dependency found!",
							getDescription().getName()));
			return;
		}
		getLogger().info("Tazer has been enabled!");
		getServer().getPluginManager().registerEvents(this, this);
		try {
			// An IOException from starting Metrics is ignored, so enabling carries on.
			new Metrics(this).start();
		} catch (IOException e) {
		}
		try {
			FileConfiguration config = this.getConfig();
			// The config is written to a path relative to the server's working directory, and the
			// parent folder is created first so the save can succeed.
			File Tazer = new File("plugins" + File.separator + "Tazer"
					+ File.separator + "config.yml");
			Tazer.getParentFile().mkdirs();

			// Seeds a 20-second cooldown only when the key is missing, so an existing value
			// survives the save.
			if (!config.contains("Tazer.cooldown"))
				config.set("Tazer.cooldown", 20);
			config.save(Tazer);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Fails when Vault is not loaded or no Economy provider is registered; on success econ holds
	 * the provider.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Only a player can be given the taser; others are shown the usage.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		if (player.hasPermission("taser.get")) {
			if (cmd.getName().equalsIgnoreCase("tazer")) {
				ItemStack taser = new ItemStack(Material.FISHING_ROD);
				taser.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
				ItemMeta itemMeta = taser.getItemMeta();

				ArrayList<String> lore = new ArrayList<String>();

				// Display properties
				itemMeta.setDisplayName("\u00a7aTaser");
				lore.add("Strike them with lightning!");
				lore.add("Ka-Pow!");
				itemMeta.setLore(lore);

				taser.setItemMeta(itemMeta);
				player.getInventory().addItem(taser);
				return true;
			}
		}
		return false;
	}

	@EventHandler
	public void onPlayerHitOtherPlayer(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof Player) {
			if (event.getEntity() instanceof Player) {
				final Player damager = (Player) event.getDamager();
				final Player damaged = (Player) event.getEntity();
				ItemStack taser = new ItemStack(Material.FISHING_ROD);

				taser.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);

				ItemMeta itemMeta = taser.getItemMeta();
				ArrayList<String> list = new ArrayList<String>();
				itemMeta.setDisplayName("\u00a7aTaser");
				list.add("Strike them with lightning!");
				list.add("Ka-Pow!");

				itemMeta.setLore(list);
				taser.setItemMeta(itemMeta);
				// Everything in this handler applies only while the damager sneaks with a fishing rod.
				if (damager.isSneaking() && (damager.getItemInHand().getTypeId() == Material.FISHING_ROD
						.getId() || damager.getItemInHand() == taser)) {
					// A permitted tase requires the damager to be off cooldown and to hold
					// tazer.taze or be an operator. Each effect lasts 100 ticks (5 seconds at 20
					// ticks per second) at amplifier 2, which is level III.
					if (!cooldown.contains(damager)) {

						if (damager.isSneaking()) {
							if (damager.hasPermission("tazer.taze")
									|| damager.isOp()) {
								damaged.getWorld().strikeLightning(
										damaged.getLocation());

								damager.giveExpLevels(1);
								damager.playSound(damager.getLocation(),
										Sound.EXPLODE, 5, 2);
								damaged.addPotionEffect(new PotionEffect(
										PotionEffectType.WITHER, 100, 2));
								damaged.addPotionEffect(new PotionEffect(
										PotionEffectType.REGENERATION, 100, 2));
								damaged.addPotionEffect(new PotionEffect(
										PotionEffectType.BLINDNESS, 100, 2));
							}
						}
					} else {
						// Cancelling the event means a hit made during the cooldown deals no
						// damage.
						damager.sendMessage(ChatColor.RED
								+ "You cannot tase yet!");
						event.setCancelled(true);
					}
					// Messages, the reward and the cooldown follow only a tase that actually
					// happened; a player without permission just deals a normal hit.
					if (cooldown.contains(damager)
							|| !(damager.hasPermission("tazer.taze") || damager
									.isOp())) {
						return;
					}
					damaged.sendMessage(ChatColor.RED
							+ damager.getDisplayName() + ChatColor.AQUA
							+ " has tazered you!");
					damager.sendMessage(ChatColor.AQUA + "You have tazered "
							+ ChatColor.RED + damaged.getDisplayName());
					int reward = 10;
					// Deposits a fixed 10. The format string references only %2$s, so the message
					// shows the new balance.
					EconomyResponse r = econ.depositPlayer(damager.getName(),
							reward);
					if (r.transactionSuccess()) {
						damager.sendMessage(String.format(ChatColor.GOLD
								+ "You were given" + ChatColor.BLACK + "$" + reward
								+ ChatColor.GOLD + " for tazering "
								+ ChatColor.AQUA + damaged.getDisplayName()
								+ ChatColor.GOLD + " and now have %2$s",
								econ.format(r.amount), econ.format(r.balance)));
					}

					// The delay is seconds times 20 ticks, so the default 20 gives 400 ticks. The
					// task runs on the main thread, the same thread as the handler.
					cooldown.add(damager);
					Bukkit.getServer()
							.getScheduler()
							.scheduleSyncDelayedTask(this, new Runnable() {
								@Override
								public void run() {
									cooldown.remove(damager);
								}
							}, this.getConfig().getInt("Tazer.cooldown") * 20);

				}
			}
		}
	}

	public void onDisable() {
		getLogger().info("Tazer has been disabled!");
		// Copying defaults before saveConfig writes any default values into the data folder's
		// config.yml.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
