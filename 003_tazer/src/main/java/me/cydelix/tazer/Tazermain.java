/*
 * Gives players a named fishing rod by command and, when a sneaking player holding a fishing rod
 * hits another player, strikes the victim with lightning, applies potion effects and puts the
 * attacker on a cooldown. The cooldown list is shared between the damage handler and a delayed
 * scheduler task that later removes the attacker from it. Startup registers this class as the
 * event listener and writes default config values, which the damage handler reads to size the
 * cooldown.
 */
package me.cydelix.tazer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Tazermain extends JavaPlugin implements Listener, CommandExecutor {

/**
 * Attackers who cannot taze yet; a player is added after a successful taze and removed by the
 * scheduled task, and both run on the main server thread.
 */
private final List<Player> cooldown = new ArrayList<Player>();
public void onEnable() {
	getLogger().info("Tazer has been enabled!");
	getServer().getPluginManager().registerEvents(this, this);
	try {
	    // A failure to start metrics is ignored so the plugin still finishes enabling.
	    new Metrics(this).start();
	} catch (IOException e) {}
	try {
		FileConfiguration config = getConfig();
	    // The path is relative to the server's working directory, and mkdirs creates the Tazer
	    // folder on first run.
	    File Tazer = new File("plugins" + File.separator + "Tazer" + File.separator + "config.yml");
	    Tazer.getParentFile().mkdirs();
	    // Only missing keys are filled in, so values edited by hand survive restarts; the cooldown
	    // defaults to 20 seconds.
	    if (!config.contains("Tazer.cooldown")) {
		    config.set("Tazer.cooldown", 20);
	    }
	    if (!config.contains("Tazer.item")) {
		    config.set("Tazer.item", "");
	    }
	    config.save(Tazer);
	    } catch (IOException e1) {
	    		e1.printStackTrace();
	    	}
}
@Override
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	// Returning false for non-player senders such as the console makes Bukkit show the command's
	// usage text.
	if (!(sender instanceof Player)) {
		return false;
	}
	final Player player = (Player) sender;
	// Without the permission, or for any other command name, no item is given and false is
	// returned.
	if (player.hasPermission("taser.get") && (cmd.getName().equalsIgnoreCase("tazer"))) {
		 ItemStack Taser = new ItemStack(Material.FISHING_ROD);
		 ItemMeta itemMeta = Taser.getItemMeta();
		 ArrayList<String> lore = new ArrayList<String>();
		 itemMeta.setDisplayName("§aTaser");
		 lore.add("Strike them with lightning!");
		 lore.add("Ka-Pow!");
		 itemMeta.setLore(lore);
		 Taser.setItemMeta(itemMeta);
		 player.getInventory().addItem(Taser);
		 return true;
}
	else {
		return false;
	}
}
  @EventHandler
    public void onPlayerHitOtherPlayer(EntityDamageByEntityEvent event){
        if(event.getDamager() instanceof Player && event.getEntity() instanceof Player){
            final Player damager = (Player) event.getDamager();
            final Player damaged = (Player) event.getEntity();
            ItemStack Taser = new ItemStack(Material.FISHING_ROD);
			 ItemMeta itemMeta = Taser.getItemMeta();
			 ArrayList<String> lore = new ArrayList<String>();
			 itemMeta.setDisplayName("§aTaser");
			 lore.add("Strike them with lightning!");
			 lore.add("Ka-Pow!");
			 itemMeta.setLore(lore);
			 Taser.setItemMeta(itemMeta);
            // The type id check alone accepts any fishing rod, whether or not it carries the Taser
            // name and lore.
            if (damager.isSneaking() && (damager.getItemInHand().getTypeId() == Material.FISHING_ROD.getId() || damager.getItemInHand() == Taser)) {
            	// While the attacker is on cooldown the hit is cancelled, so the victim takes no
            	// damage from it.
            	if (!this.cooldown.contains(damager)) {
                if (damager.isSneaking() && (damager.hasPermission("tazer.taze") || damager.isOp())) {
                	damaged.getWorld().strikeLightning(damaged.getLocation());
                	damager.giveExpLevels(1);
                	damager.playSound(damager.getLocation(), Sound.EXPLODE, 5F, 2F);
                	// Each effect lasts 100 ticks, about 5 seconds at 20 ticks per second, and
                	// amplifier 2 means level III.
                	damaged.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 100, 2));
                	damaged.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 2));
                	damaged.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 2));
                }
            	} else {
                    damager.sendMessage(ChatColor.RED + "You cannot tase yet!");
                    event.setCancelled(true);
            	}
                	// Players on cooldown or without permission stop here, so they get no message
                	// or new cooldown.
                	if (this.cooldown.contains(damager) || !(damager.hasPermission("tazer.taze") || damager.isOp())) {
                		return;
                	}
                	damaged.sendMessage(ChatColor.RED + damager.getDisplayName() + ChatColor.AQUA + " has tazered you!");
                    damager.sendMessage(ChatColor.AQUA + "You have tazered " + ChatColor.RED + damaged.getDisplayName());
                    this.cooldown.add(damager);
                    // cooldown is configured in seconds; the scheduler counts ticks
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
                        // With the default cooldown of 20, the delay is 400 ticks, so the attacker
                        // can taze again about 20 seconds later.
                        public void run(){
                        	cooldown.remove(damager);
                        }
                    }, this.getConfig().getInt("Tazer.cooldown") * 20);
            }
                }
            }

    public void onDisable() {
    	getLogger().info("Tazer has been disabled!");
    	// Any default values are copied into the live config before it is written back to the
    	// plugin's data folder on shutdown.
    	getConfig().options().copyDefaults(true);
    	saveConfig();
   }
 }
