// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP, FAST_DIGGING, DAMAGE_RESISTANCE, SLOW_FALLING;

	public PotionEffect createEffect(int duration, int amplifier) {
		return new PotionEffect(this, duration, amplifier);
	}
}
