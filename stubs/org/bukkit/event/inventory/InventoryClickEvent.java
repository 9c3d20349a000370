// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the window the player has open. */
public class InventoryClickEvent extends Event {

	final Player who;
	final InventoryView view;
	final int slot;
	boolean cancelled;

	public InventoryClickEvent(Player who, int slot) {
		this.who = who;
		this.view = who.getOpenInventory();
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	/** The item in the clicked slot, null where it is empty. */
	public ItemStack getCurrentItem() {
		return view.getTopInventory().getItem(slot);
	}

	public InventoryView getView() {
		return view;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
