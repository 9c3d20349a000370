package de.eltevo.phone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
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

	/**
	 * Deletes deepest paths first, since a folder deletes only once empty, then recreates
	 * plugins/Phone, so no test sees data left by another.
	 */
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
		// Output goes to a buffer nobody reads; assertions use server.shown instead.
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

	/**
	 * Joins the non-empty slots in slot order, each followed by ", ", so expected strings end in
	 * ", " and an empty inventory gives "".
	 */
	String items(Inventory inventory) {
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				items.append(inventory.getItem(i)).append(", ");
			}
		}
		return items.toString();
	}

	double balance(String name) {
		// Reads the saved file, not the plug-in's memory; a name with no entry reads 0.0.
		return YamlConfiguration.loadConfiguration(new File("plugins/Phone", "accounts.yml")).getDouble(name);
	}

	@Test
	void phoneShowsTheBalance() throws Exception {
		// Sam has no entry, so his account shows 0.0; the console is no player and is refused.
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
		// Five refusals in turn: no number, 11 above the 1 to 10 range, Sam not an operator, /warp
		// without a number, warp 7 never set.
		run("Alex /setwarp", "Alex /setwarp 11", "Sam /setwarp 3", "Alex /warp", "Alex /warp 7");
		assertTrue(shown("Alex reads: §4You must add a number!"));
		assertTrue(shown("Alex reads: §4Max. 10, Min. 1."));
		assertTrue(shown("Sam reads: §4You don't have permission."));
		assertTrue(shown("Alex reads: §4Usage: /warp <Number>."));
		assertTrue(shown("Alex reads: §4Warp not found."));
	}

	@Test
	void setspawnThenSpawn() throws Exception {
		start("accounts.yml", "");
		// Sam's first /spawn precedes any spawn and Sam's /setspawn is refused, so Sam lands on
		// Alex's spawn at 5 80 5, yaw 45.
		run("Sam /spawn", "op Alex", "Alex move 5 80 5 45 0", "Alex /setspawn", "Sam move 1 2 3", "Sam /setspawn", "Sam /spawn");
		assertEquals("world 5.0 80.0 5.0 yaw 45.0 pitch 0.0", player("Sam").getLocation().toString());
		assertTrue(shown("Sam reads: §4You don't have permission."));
		assertTrue(shown("Sam reads: §4No spawn set."));
	}

	@Test
	void homeTeleportsToTheHome() throws Exception {
		// Each key is quoted because it ends in a space; Y 66 comes back as 66.0.
		start("homes.yml", "Alex:\n  'World ': world\n  'X ': 7.5\n  'Y ': 66\n  'Z ': -2\n  'Yaw ': 180\n  'Pitch ': 10\n");
		run("Alex /home", "Sam /home");
		assertEquals("world 7.5 66.0 -2.0 yaw 180.0 pitch 10.0", player("Alex").getLocation().toString());
		assertTrue(shown("Sam reads: §4You have no home."));
	}

	@Test
	void warpsMenu() throws Exception {
		start("accounts.yml", "Alex: 40\n");
		// Slot 5 of the phone opens the warps menu; move without angles leaves yaw and pitch at 0.
		run("op Alex", "Alex move 10 70 -5", "Alex /setwarp 1", "Alex move 20 70 20", "Alex /setspawn", "Alex /phone", "Alex click 5");
		assertEquals("§6Warps", title("Alex"));
		assertEquals("ENDER_EYE x1 \"Warp 1\", ENDER_EYE x1 \"Warp 2\", ENDER_EYE x1 \"Warp 3\", BLUE_BED x1 \"Home\", "
				+ "GRASS_BLOCK x1 \"Spawn\", RED_CONCRETE x1 \"§6Homescreen\", ", items(window("Alex")));
		run("Alex click 0");
		assertEquals("world 10.0 70.0 -5.0 yaw 0.0 pitch 0.0", player("Alex").getLocation().toString());
		run("Alex click 14");
		assertEquals("world 20.0 70.0 20.0 yaw 0.0 pitch 0.0", player("Alex").getLocation().toString());
		// Slot 12 makes Alex run /home as a command; slot 22 returns to the phone, whose account
		// item there reads "Your account:".
		run("Alex click 12", "Alex click 22");
		assertTrue(shown("Alex issued /home"));
		assertEquals("§6Phone", title("Alex"));
		assertEquals("GOLD_INGOT x1 \"Your account:\" [Your money: 40.0]", slot("Alex", 13));
	}

	@Test
	void enderChestAndCraftingTable() throws Exception {
		start("accounts.yml", "");
		run("Alex /phone", "Alex click 10");
		assertSame(player("Alex").getEnderChest(), window("Alex"));
		run("Alex /phone", "Alex click 16");
		assertEquals("Crafting", title("Alex"));
	}

	@Test
	void potionShop() throws Exception {
		start("accounts.yml", "Alex: 1000\nSam: 10\n");
		run("Alex /phone", "Alex click 3");
		assertEquals("SPLASH_POTION x1 \"Speed II\" [2 minutes, 100.0]", slot("Alex", 0));
		run("Alex click 0", "Alex click 1", "Alex click 2", "Alex click 3", "Alex click 4", "Alex click 5", "Alex click 6");
		// 2400 ticks is two minutes at 20 ticks a second; heal and food show as "has" lines,
		// effects as "gets", so either form passes.
		for (String effect : new String[] {"SPEED for 2400 ticks, amplifier 1", "JUMP for 2400 ticks, amplifier 2",
				"FAST_DIGGING for 2400 ticks, amplifier 2", "DAMAGE_RESISTANCE for 2400 ticks, amplifier 4",
				"SLOW_FALLING for 2400 ticks, amplifier 0", "health 20.0", "food level 20"}) {
			assertTrue(shown("Alex gets " + effect) || shown("Alex has " + effect), effect);
		}
		// The seven purchases cost 725 together: 1000 - 725 = 275.
		assertEquals(275, balance("Alex"));
		run("Sam /phone", "Sam click 3", "Sam click 0");
		// Sam's 10 cannot pay 100, so the window closes and nothing is taken.
		assertNull(player("Sam").getOpenInventory());
		assertTrue(shown("Sam reads: You don't have enough money!"));
		assertEquals(10, balance("Sam"));
	}

	@Test
	void amazon() throws Exception {
		start("accounts.yml", "Alex: 1465\n");
		run("Alex /phone", "Alex click 11");
		assertEquals("Amazon", title("Alex"));
		assertEquals("IRON_BLOCK x1 \"Portable Golem\" [300.0]", slot("Alex", 15));
		// The window must stay open after each purchase, or the next click would find none.
		for (int i = 0; i < 18; i++) {
			run("Alex click " + i);
		}
		assertEquals("OAK_LOG x5, COBBLESTONE x5, VINE x5, DIAMOND x1, GOLD_INGOT x1, IRON_INGOT x1, WHITE_WOOL x5, BRICKS x5, "
				+ "COAL x5, REDSTONE x5, SHIELD x1, SAND x5, GLASS x5, BLUE_TERRACOTTA x5, STONE x5, IRON_BLOCK x1 \"§6Irongolem\", "
				+ "NAME_TAG x1, EMERALD x1, ", items(player("Alex").getInventory()));
		// The 18 items cost exactly 1465 together, so one more purchase is refused.
		assertEquals(0, balance("Alex"));
		run("Alex click 0");
		assertTrue(shown("Alex reads: You don't have enough money!"));
		assertEquals(0, balance("Alex"));
	}

	@Test
	void transferMoney() throws Exception {
		start("accounts.yml", "Alex: 200\nSam: 5\n");
		// Sam joins first, so the player list shows Sam by display name in slot 0 and Alex in slot
		// 1.
		run("Sam move 1 64 1");
		player("Sam").setDisplayName("§aSammy");
		run("Alex /phone", "Alex click 21");
		assertEquals("PLAYER_HEAD x1 \"§aSammy\", PLAYER_HEAD x1 \"Alex\", ", items(window("Alex")));
		// Sam picks Alex in between; Alex's money still goes to Sam.
		run("Alex click 0", "Sam /phone", "Sam click 21", "Sam click 1", "Alex click 0", "Alex click 1", "Alex click 2");
		// Alex's three amounts move 160 in all (200 to 40, 5 to 165), so beside 50 and 100 the
		// third is 10; messages use names, not display names.
		assertTrue(shown("Sam reads: You got 50.0 coins from Alex."));
		assertTrue(shown("Alex reads: You gave 100.0 to Sam."));
		assertEquals(40, balance("Alex"));
		assertEquals(165, balance("Sam"));
		run("Alex click 3");
		assertTrue(shown("Alex reads: You don't have enough money!"));
		assertEquals(40, balance("Alex"));
		assertEquals(165, balance("Sam"));
	}

	@Test
	void rewardsForBrokenBlocks() throws Exception {
		start("accounts.yml", "");
		// Sam starts with no account; the nine breaks together pay 78.5.
		run("Sam break WHEAT", "Sam break DIAMOND_ORE", "Sam break REDSTONE_ORE", "Sam break LAPIS_ORE", "Sam break CARROTS",
				"Sam break POTATOES", "Sam break STONE", "Sam break OBSIDIAN", "Sam break DIRT");
		assertEquals(78.5, balance("Sam"));
	}

	@Test
	void phoneItemOpensTheHoldersPhone() throws Exception {
		start("accounts.yml", "Alex: 30\nSam: 70\n");
		run("Alex give CLOCK §lPHONE", "Alex use air");
		assertEquals("GOLD_INGOT x1 \"Your Account\" [Your money: 30.0]", slot("Alex", 13));
		// Sam's own phone does not change Alex's: right-clicking a block with the clock reopens it
		// with Alex's 30.
		run("Sam /phone", "Sam click 13", "Alex /warp", "Alex use block");
		assertEquals("§6Phone", title("Alex"));
		assertEquals("GOLD_INGOT x1 \"Your Account\" [Your money: 30.0]", slot("Alex", 13));
	}

	@Test
	void portableGolem() throws Exception {
		start("accounts.yml", "");
		run("Alex move 3 70 4", "Alex give IRON_BLOCK §6Irongolem", "Alex give IRON_BLOCK §6Irongolem", "Alex use air");
		assertEquals("IRON_BLOCK x2 \"§6Irongolem\", ", items(player("Alex").getInventory()));
		run("Alex use block");
		// The clicked block is under Alex at 3 69 4; the golem appears one block up, at 3 70 4.
		assertTrue(shown("IRON_GOLEM spawned at world 3.0 70.0 4.0 yaw 0.0 pitch 0.0"));
		assertEquals("IRON_BLOCK x1 \"§6Irongolem\", ", items(player("Alex").getInventory()));
		run("Alex use block");
		assertEquals("", items(player("Alex").getInventory()));
	}
}
