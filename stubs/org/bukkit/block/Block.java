// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {

	final World world;
	final int x, y, z;
	final Material material;

	public Block(World world, int x, int y, int z, Material material) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.material = material;
	}

	/** The stand-in keeps no blocks, so a neighbour reads as air. */
	public Block getRelative(BlockFace face) {
		return new Block(world, x + face.x, y + face.y, z + face.z, Material.AIR);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public BlockData getBlockData() {
		return new BlockData(material);
	}
}
