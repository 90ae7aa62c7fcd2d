// Stand-in for Bukkit's player: messages go to standard output.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private boolean op;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Unlike Bukkit, this always drops the first character and offers the rest to every plug-in as
	 * a command.
	 */
	public void chat(String line) {
		System.out.println(name + " issued server command: " + line);
		server.getPluginManager().dispatch(this, line.substring(1));
	}
}
