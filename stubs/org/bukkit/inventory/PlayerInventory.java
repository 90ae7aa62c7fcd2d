// Stand-in for Bukkit's player inventory: the first slot is the hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... add) {
		items.addAll(Arrays.asList(add));
	}

	public ItemStack getItemInHand() { return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0); }

	public void setItemInHand(ItemStack item) {
		if(items.isEmpty()){items.add(item);}else{items.set(0, item);}
	}
}
