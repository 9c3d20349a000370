package de.eltevo.phone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the stand-in server in target/scratch (Surefire's working folder), as the console does. */
class PhoneTest {

	Server server;

	@BeforeEach
	void clean() throws IOException {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		Files.createDirectories(plugins.resolve("Phone"));
	}

	/** Writes a data file under plugins/Phone, then starts the server. */
	void start(String file, String yaml) throws Exception {
		Files.write(Paths.get("plugins/Phone", file), yaml.getBytes(StandardCharsets.UTF_8));
		server = new Server(new PrintStream(new ByteArrayOutputStream()));
		server.load();
	}

	void run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
	}

	boolean shown(String line) {
		return server.shown.contains(line);
	}

	Player player(String name) {
		return server.getPlayer(name);
	}

	Inventory window(String name) {
		return player(name).getOpenInventory().getTopInventory();
	}

	String title(String name) {
		return player(name).getOpenInventory().getTitle();
	}

	String slot(String name, int slot) {
		return String.valueOf(window(name).getItem(slot));
	}

	double balance(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Phone", "accounts.yml")).getDouble(name);
	}

	@Test
	void phoneShowsTheBalance() throws Exception {
		start("accounts.yml", "Alex: 250\n");
		run("Alex /phone", "Sam /phone", "console /phone");
		assertEquals("§6Phone", title("Alex"));
		assertEquals("GOLD_INGOT x1 \"Your Account\" [Your money: 250.0]", slot("Alex", 13));
		assertEquals("GOLD_INGOT x1 \"Your Account\" [Your money: 0.0]", slot("Sam", 13));
		assertTrue(shown("[Phone] A player is required."));
	}

	@Test
	void setwarpThenWarp() throws Exception {
		start("accounts.yml", "");
		run("op Alex", "Alex move 10 70 -5 90 15", "Alex /setwarp 3", "Alex move 0 64 0", "Alex /warp 3");
		assertEquals("world 10.0 70.0 -5.0 yaw 90.0 pitch 15.0", player("Alex").getLocation().toString());
		assertTrue(shown("Alex reads: Warp set."));
		run("Alex /setwarp", "Alex /setwarp 11", "Sam /setwarp 3", "Alex /warp");
		assertTrue(shown("Alex reads: §4You must add a number!"));
		assertTrue(shown("Alex reads: §4Max. 10, Min. 1."));
		assertTrue(shown("Sam reads: §4You don't have permission."));
		assertTrue(shown("Alex reads: §4Usage: /warp <Number>."));
	}

	@Test
	void setspawnThenSpawn() throws Exception {
		start("accounts.yml", "");
		run("op Alex", "Alex move 5 80 5 45 0", "Alex /setspawn", "Sam move 1 2 3", "Sam /setspawn", "Sam /spawn");
		assertEquals("world 5.0 80.0 5.0 yaw 45.0 pitch 0.0", player("Sam").getLocation().toString());
		assertTrue(shown("Sam reads: §4You don't have permission."));
	}

	@Test
	void homeTeleportsToTheHome() throws Exception {
		start("homes.yml", "Alex:\n  'World ': world\n  'X ': 7.5\n  'Y ': 66\n  'Z ': -2\n  'Yaw ': 180\n  'Pitch ': 10\n");
		run("Alex /home");
		assertEquals("world 7.5 66.0 -2.0 yaw 180.0 pitch 10.0", player("Alex").getLocation().toString());
	}
}
