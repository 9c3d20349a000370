// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {

	Player owner;

	public void setOwningPlayer(Player owner) {
		this.owner = owner;
	}

	public Player getOwningPlayer() {
		return owner;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && ((SkullMeta) o).owner == owner;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
