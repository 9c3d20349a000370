// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Carries the player, action, held item and clicked block of an interaction, read back unchanged.
 */
public class PlayerInteractEvent extends Event {

	final Player player;
	final Action action;
	final ItemStack item;
	final Block clicked;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked) {
		this.player = player;
		this.action = action;
		this.item = item;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}

	public boolean hasItem() {
		return item != null;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clicked;
	}
}
