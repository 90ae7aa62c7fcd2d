// Stand-in for Bukkit's plugin manager and command dispatch.
package org.bukkit.plugin;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();

	public void enablePlugin(JavaPlugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugins.remove(plugin.getDescription().getName());
		plugin.onDisable();
	}

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * Empty, unlike Bukkit, which registers the listener's handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : plugins.values()) {
			// Unlike Bukkit, every enabled plug-in gets every command line.
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
