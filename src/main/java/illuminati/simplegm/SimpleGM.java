package illuminati.simplegm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleGM extends JavaPlugin implements Listener {

	public void onEnable() {
		logger.info("SimpleGM is Enabling!");
		logger.info("SimpleGM Aliases Loaded!");

		/*
		 * Check if config file exists, saving config if it doesn't.
		 */

		if (!(new File(getDataFolder(), "config.yml")).exists()) {
			saveDefaultConfig();
		}

		loadAliases(); // Load aliases from config

		logger.info("Config Loaded!");
		logger.info("SimpleGM is Enabled!");
	}

	public void onDisable() {
		logger.info("SimpleGM is Disabling!");

		// Clearing here keeps a later onEnable in the same instance from adding duplicates.
		alias.clear(); // Clear aliases list

		logger.info("SimpleGM is Disabled!");
	}

	Logger logger = Logger.getLogger("Minecraft");
	List<String> alias = new ArrayList<>();

	public boolean onCommand(CommandSender sender, Command cmd,
			String cmdLabel, String[] args) {

		/*
		 * Check if sender is a player, if sender isn't a player, terminate
		 * command through TRUE statement. Following: define case for the input
		 * String, within parameters of true statement define command
		 * permission(s), define command arguments.
		 */

		if (!(sender instanceof Player)) {
			// Returning true stops Bukkit from printing the usage text to the console.
			return true; // Only players can use this command
		} else {
			cmdLabel.toLowerCase();
			Player player = (Player) sender;

			// Define and execute Gamemode options and alias(es)
			if (cmdLabel.equalsIgnoreCase("simplegm")
					|| cmdAliases(cmdLabel)) {

				// Players lacking simplegm.gm may still pass with "reload" as the first argument,
				// so the simplegm.reload check below decides for them.
				if (!(player.hasPermission("simplegm.gm"))
						&& (args.length == 0 || !args[0].equalsIgnoreCase("reload"))) {
					sendM(player, "You do not have permission for this command!");
					return true;
				} else if (args.length == 0) {
					// Any mode other than survival, such as adventure or spectator, switches to
					// survival; only survival switches to creative.
					if (player.getGameMode().equals(GameMode.SURVIVAL)) {
						player.setGameMode(GameMode.CREATIVE);
						sendM(player, "You're now in " + ChatColor.AQUA + "Creative"
								+ ChatColor.GRAY + " Mode!");
						return true;
					} else {
						player.setGameMode(GameMode.SURVIVAL);
						sendM(player, "You're now in " + ChatColor.GREEN + "Survival"
								+ ChatColor.GRAY + " Mode!");
						return true;
					}
				} else if (args.length == 1) {

					// Logic for if the first argument in the command is
					// "creative" or "1"
					if (args[0].equalsIgnoreCase("creative")
							|| args[0].equalsIgnoreCase("1")) {
						player.setGameMode(GameMode.CREATIVE); // Define
																// Gamemode
																// to be
																// changed
																// to if
																// met
																// condition
						sendM(player, "You're now in " + ChatColor.AQUA + "Creative"
								+ ChatColor.GRAY + " Mode!");
						return true;
					}

					// Logic for if the first argument in the command is
					// "survival" or "0"
					else if (args[0].equalsIgnoreCase("survival")
							|| args[0].equalsIgnoreCase("0")) {
						player.setGameMode(GameMode.SURVIVAL);
						sendM(player, "You're now in " + ChatColor.GREEN + "Survival"
								+ ChatColor.GRAY + " Mode!");
						return true;
					}

					// Logic for if the first argument in the command is
					// "adventure" or "2"
					else if (args[0].equalsIgnoreCase("adventure")
							|| args[0].equalsIgnoreCase("2")) {
						player.setGameMode(GameMode.ADVENTURE);
						sendM(player, "You're now in " + ChatColor.YELLOW + "Adventure"
								+ ChatColor.GRAY + " Mode!");
						return true;
					}

					// Logic for if the first argument in the command is
					// "spectator" or "3"
					else if (args[0].equalsIgnoreCase("spectator")
							|| args[0].equalsIgnoreCase("3")) {
						player.setGameMode(GameMode.SPECTATOR);
						sendM(player, "You're now in " + ChatColor.RED + "Spectator"
								+ ChatColor.GRAY + " Mode!");
						return true;
					}

					// Logic if the first argument in the command is "reload"
					// (for reloading the config)
					else if (args[0].equalsIgnoreCase("reload")) {
						if (player.hasPermission("simplegm.reload")) {
							reloadConfig();
							// loadAliases only appends, so the list is cleared first; otherwise
							// every reload would add the enabled names again.
							alias.clear();
							loadAliases();

							sendM(player, "Config has been reloaded");
							return true;
						} else {
							sendM(player, "You do not have permission to reload this plugin");
							return true;
						}
					}

					// Respond with an error if the gamemode is
					// invalid/incorrect/doesn't exist
					else {
						sendM(player, "That is not a valid gamemode!");
						return true;
					}

				}
			}
		}
		// Reached when a label matches, but more than one argument is given, or when the label is
		// not handled; false makes Bukkit show the command usage.
		return false;
	}

	// Load aliases from the config
	public void loadAliases() {

		// A missing or non-boolean key reads as false, so that alias stays off.
		if (getConfig().getBoolean("aliases.g")) {
			alias.add("g");
		}
		if (getConfig().getBoolean("aliases.gm")) {
			alias.add("gm");
		}
		if (getConfig().getBoolean("aliases.gamemode")) {
			alias.add("gamemode");
		}
		if (getConfig().getBoolean("aliases.gamem")) {
			alias.add("gamem");
		}
		if (getConfig().getBoolean("aliases.mode")) {
			alias.add("mode");
		}

	}

	// Function to check if the label typed corresponds with an Alias specified
	// in the config.
	public boolean cmdAliases(String cmdLabel) {

		// Matching ignores case, so the first enabled alias equal to the label wins.
		for (String s : alias) {
			if (cmdLabel.equalsIgnoreCase(s)) {
				return true;
			}
		}

		return false;
	}

	// Function to send a message to the specified player
	public void sendM(Player player, String s) { // [SimpleGM] aqua, rest
													// gray.
		player.sendMessage(ChatColor.AQUA + "[" + "SimpleGM" + "]" + " "
				+ ChatColor.GRAY + s);
	}
}
