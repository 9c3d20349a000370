// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.block.data;

import org.bukkit.Material;

public class BlockData {

	final Material material;

	public BlockData(Material material) {
		this.material = material;
	}

	public Material getMaterial() {
		return material;
	}
}
