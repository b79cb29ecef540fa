// Stand-in for Bukkit's Player: its permissions, its game mode and where its chat goes.
package org.bukkit.entity;

import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Set<String> permissions;
	private final Consumer<String> chat;
	private GameMode mode = GameMode.SURVIVAL;

	public Player(Set<String> permissions, Consumer<String> chat) {
		this.permissions = permissions;
		this.chat = chat;
	}

	/**
	 * Exact set membership only; Bukkit also grants defaults and op permissions.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public GameMode getGameMode() {
		return mode;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public void sendMessage(String message) {
		chat.accept(message);
	}
}
