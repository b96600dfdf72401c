// Bukkit stand-in: a potion effect.
package org.bukkit.potion;

public class PotionEffect {
	public final PotionEffectType type;
	private final int duration, amplifier;

	/**
	 * Has no ambient flag, unlike Bukkit's PotionEffect.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public String toString() { return type + ":" + duration + "t-x" + amplifier; }
}
