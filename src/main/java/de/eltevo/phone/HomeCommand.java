/*
 * Teleports the player who runs the command to the home saved under their name in
 * plugins/Phone/homes.yml. The file is reread on every call, so edits on disk apply without a
 * reload.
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

public class HomeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		File file = new File("plugins/Phone", "homes.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Non-player senders get no reply. The method still returns true, so Bukkit shows no usage
		// text.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			String world = cfg.getString(p.getName() + ".World ");
			// This is checked first because getDouble returns 0.0 for absent keys, so a player
			// with no entry would otherwise be sent to 0, 0, 0.
			if(world == null) {
				p.sendMessage("§4You have no home.");
				return true;
			}
			double X = cfg.getDouble(p.getName() + ".X ");
			double Y = cfg.getDouble(p.getName() + ".Y ");
			double Z = cfg.getDouble(p.getName() + ".Z ");
			double Yaw = cfg.getDouble(p.getName() + ".Yaw ");
			double Pitch = cfg.getDouble(p.getName() + ".Pitch ");
			
			Location location = new Location(Bukkit.getWorld(world), X, Y, Z);
			// Yaw and pitch are saved as doubles and narrowed back to float, the type Location
			// uses.
			location.setPitch((float)Pitch);
			location.setYaw((float)Yaw);
			p.teleport(location);
			p.sendMessage("Teleported.");
		}
		
		return true;
	}

}
