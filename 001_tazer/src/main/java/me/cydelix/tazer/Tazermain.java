/*
 * A Bukkit plugin that registers itself as an event listener when enabled, then acts when one
 * player damages another. If the attacker is sneaking, has the tazer.taze permission and holds a
 * fishing rod, lightning strikes the victim, who gets three potion effects, and both players get a
 * chat message.
 */
package me.cydelix.tazer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Tazermain extends JavaPlugin implements Listener {   
	
	@Override
	public void onEnable(){
		
		getLogger().info("Tazer has been enabled!");
		
		// Registers this object's handlers; without this the damage handler below never runs.
		getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	@EventHandler
	public void onPlayerHitOtherPlayer(EntityDamageByEntityEvent event) {
	// Damage from non-player sources, such as mobs or projectiles, fails this check, so the casts
	// below are only reached for players.
	if (event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
		Player damager = (Player) event.getDamager();
		Player damaged = (Player) event.getEntity();
		if ((damager.isSneaking())){
			if ((damager.hasPermission("tazer.taze"))&&(damager.getItemInHand().getTypeId() == Material.FISHING_ROD.getId())){
				damaged.getWorld().strikeLightning(damaged.getLocation());
				// Duration is in ticks, so 1000 is about 50 seconds at 20 ticks per second;
				// amplifier 5 means effect level 6.
				damaged.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 1000, 5));
				damaged.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000, 5));
				damaged.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 5));
	
				// tell both players about the taze
				damaged.sendMessage(ChatColor.RED + damager.getDisplayName() + ChatColor.AQUA +" has tazered you!");
				damager.sendMessage(ChatColor.AQUA +"You have tazered " + ChatColor.RED + damaged.getDisplayName());
			}
		
	}}

}
	public void onDisable(){
		
		getLogger().info("Tazer has been disabled!");
	}
	}
