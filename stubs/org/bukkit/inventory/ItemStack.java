// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {

	final Material type;
	int amount = 1;
	ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		meta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy: changes to it count only once it is set back. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	/** Equal but for the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && meta.equals(other.meta);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		String name = meta.getDisplayName();
		return type + " x" + amount + (name.isEmpty() ? "" : " \"" + name + "\"")
				+ (meta.getLore() == null ? "" : " " + meta.getLore());
	}
}
