/*
 * Stand-in for a Minecraft server: loads the plugin that plugin.yml names, hands it the lines typed
 * on standard input ("/..." by a player with the permissions given as arguments, others by the
 * console) and disables it when input ends.
 */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final JavaPlugin plugin;
	private final Map<String, Map<String, Object>> commands;

	public Server(File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	// Runs one typed line for the sender; returns what the server itself answers, or null.
	public String type(CommandSender sender, String line) {
		String[] words = line.substring(line.startsWith("/") ? 1 : 0).split(" ");
		String label = words[0];
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Map<String, Object> options = command.getValue();
			if (label.equalsIgnoreCase(command.getKey())
					|| ((List<?>) options.get("aliases")).contains(label.toLowerCase())) {
				if (plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length))) {
					return null;
				}
				return ((String) options.get("usage")).replace("<command>", label);
			}
		}
		return "Unknown command.";
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Player player = new Player(Set.of(args), message -> System.out.println(message.replaceAll("\u00a7.", "")));
		CommandSender console = new CommandSender() {
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String answer = server.type(line.startsWith("/") ? player : console, line);
			if (answer != null) {
				System.out.println(answer);
			}
		}
		server.plugin.onDisable();
	}
}
