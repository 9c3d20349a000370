// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps an item's display name and lore; in Bukkit, ItemMeta is an interface rather than this
 * concrete class.
 */
public class ItemMeta implements Cloneable {

	String displayName;
	List<String> lore;

	/** A name never set reads as "". */
	public String getDisplayName() {
		return displayName == null ? "" : displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		ItemMeta other = (ItemMeta) o;
		return getDisplayName().equals(other.getDisplayName()) && Objects.equals(lore, other.lore);
	}

	@Override
	public int hashCode() {
		return getDisplayName().hashCode();
	}
}
