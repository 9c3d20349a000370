// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.inventory;

public class Inventory {

	final String title;
	final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	/** An empty slot reads as null. */
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	/** Each item goes onto a stack like it, up to 64, or else into the first empty slot. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			ItemStack stack = null;
			int empty = -1;
			for (int i = 0; i < items.length && stack == null; i++) {
				if (item.isSimilar(items[i]) && items[i].amount + item.amount <= 64) {
					stack = items[i];
				} else if (items[i] == null && empty < 0) {
					empty = i;
				}
			}
			if (stack != null) {
				stack.amount += item.amount;
			} else if (empty >= 0) {
				items[empty] = item.clone();
			}
		}
	}

	/** Takes the item's amount away from stacks like it; a stack that reaches 0 leaves its slot. */
	public void removeItem(ItemStack item) {
		int left = item.amount;
		for (int i = 0; i < items.length && left > 0; i++) {
			if (item.isSimilar(items[i])) {
				int taken = Math.min(left, items[i].amount);
				items[i].amount -= taken;
				left -= taken;
				if (items[i].amount == 0) {
					items[i] = null;
				}
			}
		}
	}
}
