/*
 * Teleports the player to the spawn point that SetspawnCommand stored in warps.yml. It rebuilds a
 * Location from the saved world name, coordinates, yaw and pitch. No permission is checked, and
 * non-player senders get no reply.
 */
package de.eltevo.phone;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		File warpsFile = new File("plugins/Phone", "warps.yml");
		FileConfiguration warps = YamlConfiguration.loadConfiguration(warpsFile);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			String world = warps.getString("Spawn.World");
			// getString returns null when no spawn has been set. Checking it first avoids reading
			// coordinates that would all default to 0.0.
			if(world == null) {
				p.sendMessage("§4No spawn set.");
				return true;
			}
			double X = warps.getDouble("Spawn.X");
			double Y = warps.getDouble("Spawn.Y");
			double Z = warps.getDouble("Spawn.Z");
			double Yaw = warps.getDouble("Spawn.Yaw");
			double Pitch = warps.getDouble("Spawn.Pitch");
			
			// Bukkit.getWorld looks the world up by its saved name, and the casts restore the
			// float yaw and pitch that Location expects.
			Location spawnlocation = new Location(Bukkit.getWorld(world), X, Y, Z);
			spawnlocation.setYaw((float)Yaw);
			spawnlocation.setPitch((float)Pitch);
			
			p.teleport(spawnlocation);
			p.sendMessage("Teleported to spawn.");
		}
		
		return true;
	}

}
