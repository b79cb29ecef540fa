// Stand-in for Bukkit's ChatColor: each colour prints as its Minecraft formatting code.
package org.bukkit;

public enum ChatColor {
	AQUA, GRAY, GREEN, YELLOW, RED;

	public String toString() {
		return "\u00a7" + "b7aec".charAt(ordinal());
	}
}
