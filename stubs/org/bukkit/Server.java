// Stand-in for the host server (see stubs/ in the README): it loads the plug-in that plugin.yml on the
// class path names, plays the host's part, and takes a player's actions from a console, one line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final PrintStream out;
	final Map<String, World> worlds = new HashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager(this);
	/** Every line the server has shown. */
	public final List<String> shown = new ArrayList<>();
	final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "console";
		}

		@Override
		public void sendMessage(String message) {
			show(message);
		}
	};

	public Server(PrintStream out) {
		this.out = out;
		worlds.put("world", new World(this, "world"));
		Bukkit.server = this;
	}

	/** Loads the plug-in from plugin.yml: its main class, its commands, then onEnable. */
	public void load() throws ReflectiveOperationException {
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(String.valueOf(name).toLowerCase(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(this, String.valueOf(description.get("name")));
		show("Enabling " + description.get("name") + " " + description.get("version"));
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void show(String line) {
		shown.add(line);
		out.println(line);
	}

	/** What a plug-in throws is shown, and the server goes on. */
	public void report(String where, Throwable thrown) {
		show("Error in " + where + ": " + thrown);
	}

	/** Runs a command line, typed without its slash. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		show(sender.getName() + " issued /" + line);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command /" + words[0]);
			return;
		}
		try {
			// An executor that returns false gets the command's usage, which is "/<name>" by default.
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + words[0]);
			}
		} catch (RuntimeException e) {
			report("/" + line, e);
		}
	}

	/** A player joins at 0 64 0 in "world" the first time a line names it. */
	Player player(String name) {
		Player p = players.get(name);
		if (p == null) {
			p = new Player(this, name, new Location(getWorld("world"), 0, 64, 0));
			players.put(name, p);
			show(name + " joined");
		}
		return p;
	}

	/** One console line, in one of the forms the README lists. */
	public void line(String line) {
		String[] w = line.trim().split("\\s+", 2);
		try {
			if (w[0].equals("op")) {
				player(w[1]).setOp(true);
				show(w[1] + " is an operator");
				return;
			}
			if (w[1].startsWith("/")) {
				dispatch(w[0].equals("console") ? console : player(w[0]), w[1].substring(1));
				return;
			}
			Player p = player(w[0]);
			String[] a = w[1].split("\\s+");
			Location at = p.getLocation();
			int x = (int) Math.floor(at.getX()), y = (int) Math.floor(at.getY()), z = (int) Math.floor(at.getZ());
			switch (a[0]) {
			case "move":
				p.moveTo(new Location(at.getWorld(), Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]),
						a.length > 4 ? Float.parseFloat(a[4]) : 0, a.length > 5 ? Float.parseFloat(a[5]) : 0));
				break;
			case "click":
				if (p.getOpenInventory() == null) {
					show(p.getName() + " has no window open");
				} else {
					pluginManager.callEvent(new InventoryClickEvent(p, Integer.parseInt(a[1])));
				}
				break;
			case "break":
				pluginManager.callEvent(new BlockBreakEvent(p, new Block(at.getWorld(), x + 1, y, z, Material.valueOf(a[1]))));
				break;
			case "give":
				ItemStack item = new ItemStack(Material.valueOf(a[1]));
				String[] named = w[1].split("\\s+", 3);
				if (named.length > 2) {
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(named[2]);
					item.setItemMeta(meta);
				}
				p.getInventory().addItem(item);
				break;
			case "hold":
				p.getInventory().setHeldItemSlot(Integer.parseInt(a[1]));
				break;
			case "use":
				Action action = Action.valueOf("RIGHT_CLICK_" + a[1].toUpperCase());
				Block under = action == Action.RIGHT_CLICK_BLOCK ? new Block(at.getWorld(), x, y - 1, z, Material.GRASS_BLOCK) : null;
				pluginManager.callEvent(new PlayerInteractEvent(p, action, p.getInventory().getItem(p.getInventory().getHeldItemSlot()), under));
				break;
			default:
				show("Cannot read: " + line);
			}
		} catch (RuntimeException e) {
			show("Cannot read: " + line + " (" + e + ")");
		}
	}

	/** The console: reads lines from standard input until it ends. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				server.line(line);
			}
		}
	}
}
