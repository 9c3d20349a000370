// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {

	final Player owner;
	int held;

	public PlayerInventory(Player owner) {
		super(36, "Inventory");
		this.owner = owner;
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	@Override
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			owner.getServer().show(owner.getName() + " receives " + item);
		}
		super.addItem(add);
	}
}
