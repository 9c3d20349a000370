// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.block;

public enum BlockFace {
	UP(0, 1, 0);

	final int x, y, z;

	BlockFace(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
