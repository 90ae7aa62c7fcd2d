// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	AQUA, GRAY, GREEN, RED, YELLOW, UNDERLINE;

	@Override
	public String toString() { return "§" + "b7acen".charAt(ordinal()); }
}
