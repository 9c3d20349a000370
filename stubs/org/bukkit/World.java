// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.entity.EntityType;

public class World {

	final Server server;
	final String name;

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void spawnEntity(Location location, EntityType type) {
		server.show(type + " spawned at " + location);
	}
}
