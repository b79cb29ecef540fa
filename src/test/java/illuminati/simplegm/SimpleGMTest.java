/*
 * Drives the plugin end to end through the stub Server, which a fresh test enables into a JUnit
 * temporary folder. Each test checks three results: the player's game mode, the text Server.type
 * returns, and the shared chat list. Server.type returns null when onCommand accepted the line, or
 * the usage text with the typed label when it returned false.
 */
package illuminati.simplegm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Server;

class SimpleGMTest {

	@TempDir
	File plugins;
	/**
	 * Recreated before each test, so every test starts with a newly enabled plugin and a freshly
	 * written config.
	 */
	Server server;
	/**
	 * Every Player made by player() appends here, so one list holds all senders' messages in
	 * order.
	 */
	List<String> chat = new ArrayList<>();

	@BeforeEach
	void enable() throws Exception {
		server = new Server(plugins);
	}

	Player player(String... permissions) {
		return new Player(Set.of(permissions), chat::add);
	}

	static String says(String text) {
		// §b and §7 are what the ChatColor stub prints for AQUA and GRAY.
		return "§b[SimpleGM] §7" + text;
	}

	static String usage(String label) {
		// Mirrors the usage line in plugin.yml after Server.type swaps <command> for the typed
		// label.
		return "/" + label + " [survival|creative|adventure|spectator|0|1|2|3|reload]";
	}

	@Test
	void enableWritesDefaultConfig() throws Exception {
		// SimpleGM is the name from plugin.yml, which Server uses as the data folder.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")),
				Files.readString(plugins.toPath().resolve("SimpleGM/config.yml")));
	}

	@Test
	void toggleSwitchesSurvivalToCreativeAndOtherModesToSurvival() {
		Player player = player("simplegm.gm");
		server.type(player, "/simplegm");
		assertEquals(GameMode.CREATIVE, player.getGameMode());
		// Set directly, bypassing the command, so the next toggle starts from a non-survival mode.
		player.setGameMode(GameMode.ADVENTURE);
		server.type(player, "/simplegm");
		assertEquals(GameMode.SURVIVAL, player.getGameMode());
		assertEquals(List.of(says("You're now in §bCreative§7 Mode!"), says("You're now in §aSurvival§7 Mode!")), chat);
	}

	@Test
	void setsModeByNameOrNumberAndRejectsOthers() {
		Player player = player("simplegm.gm");
		server.type(player, "/simplegm SPECTATOR");
		assertEquals(GameMode.SPECTATOR, player.getGameMode());
		server.type(player, "/simplegm 2");
		// An unknown name only chats an error; two arguments make onCommand return false, which
		// yields usage.
		server.type(player, "/simplegm x");
		assertEquals(usage("simplegm"), server.type(player, "/simplegm 1 2"));
		assertEquals(GameMode.ADVENTURE, player.getGameMode());
		assertEquals(List.of(says("You're now in §cSpectator§7 Mode!"), says("You're now in §eAdventure§7 Mode!"),
				says("That is not a valid gamemode!")), chat);
	}

	@Test
	void reloadTurnsAliasesOffWithReloadPermissionAlone() throws Exception {
		// Replaces the enabled config; the missing mode key reads as false through getBoolean.
		Files.writeString(plugins.toPath().resolve("SimpleGM/config.yml"), "aliases:\n  g: false\n  gm: true\n");
		server.type(player("simplegm.reload"), "/simplegm reload");
		Player player = player("simplegm.gm");
		// Server still routes disabled aliases to onCommand, which refuses them, so the usage
		// shows the typed label.
		assertEquals(usage("g"), server.type(player, "/g"));
		assertEquals(usage("mode"), server.type(player, "/mode"));
		// The alias check ignores case, so /GM runs as the enabled gm and returns null.
		assertNull(server.type(player, "/GM"));
		assertEquals(GameMode.CREATIVE, player.getGameMode());
		assertEquals(List.of(says("Config has been reloaded"), says("You're now in §bCreative§7 Mode!")), chat);
	}

	@Test
	void deniesWithoutPermissionAndIgnoresConsole() {
		Player player = player();
		server.type(player, "/gm creative");
		server.type(player, "/gm reload");
		// A non-Player sender gets no chat, and null shows that onCommand accepted the line
		// despite its two arguments.
		assertNull(server.type(new CommandSender() {
		}, "simplegm 1 2"));
		assertEquals(GameMode.SURVIVAL, player.getGameMode());
		assertEquals(List.of(says("You do not have permission for this command!"),
				says("You do not have permission to reload this plugin")), chat);
	}

	@Test
	void disableClearsAliases() {
		server.plugin.onDisable();
		Player player = player("simplegm.gm");
		assertEquals(usage("gm"), server.type(player, "/gm"));
		assertEquals(GameMode.SURVIVAL, player.getGameMode());
	}
}
