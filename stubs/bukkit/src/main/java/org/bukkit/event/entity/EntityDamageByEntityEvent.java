// Bukkit stand-in: an entity hit by another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	private final Entity damager, entity;
	public boolean cancelled;

	/**
	 * Carries no damage amount or cause, unlike Bukkit's event.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public Entity getDamager() { return damager; }

	public Entity getEntity() { return entity; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
