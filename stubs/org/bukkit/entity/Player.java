// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/** A player on the stand-in server; what the game would show the player is printed on its console. */
public class Player implements CommandSender {

	final Server server;
	final String name;
	String displayName;
	Location location;
	boolean op;
	final PlayerInventory inventory = new PlayerInventory(this);
	final Inventory enderChest = new Inventory(27, "Ender Chest");
	InventoryView view;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.displayName = name;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Server getServer() {
		return server;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}

	/** The player walks there. */
	public void moveTo(Location to) {
		location = to;
	}

	/** A location without a world is refused. */
	public void teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("The location has no world.");
		}
		location = to;
		server.show(name + " teleported to " + to);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission, others none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	/** As if the player typed the command. */
	public boolean performCommand(String command) {
		server.dispatch(this, command);
		return true;
	}

	@Override
	public void sendMessage(String message) {
		server.show(name + " reads: " + message);
	}

	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(inventory);
		server.show(name + " opens " + view.getTitle());
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				server.show("  " + i + ": " + inventory.getItem(i));
			}
		}
		return view;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public void closeInventory() {
		view = null;
		server.show(name + " closes the window");
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public void openWorkbench(Location at, boolean force) {
		openInventory(new Inventory(10, "Crafting"));
	}

	public void addPotionEffect(PotionEffect effect) {
		server.show(name + " gets " + effect);
	}

	public void setHealth(double health) {
		server.show(name + " has health " + health);
	}

	public void setFoodLevel(int level) {
		server.show(name + " has food level " + level);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
