// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {

	static Server server;

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
