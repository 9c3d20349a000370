/*
 * Teleports the player to a numbered warp saved by SetWarpCommand, read from warps.yml under
 * Warp.<argument>. The argument is used as text, not parsed as a number, so it matches only the
 * exact string given when the warp was set.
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

public class WarpCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		File warpsFile = new File("plugins/Phone", "warps.yml");
		FileConfiguration warps = YamlConfiguration.loadConfiguration(warpsFile);
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			// Zero arguments, or two or more, fall through to the usage message.
			if(args.length == 1) {
				String world = warps.getString("Warp." + args[0] + ".World");
				// A null world means nothing is stored under that key; for example, "/warp 7"
				// before warp 7 was set.
				if(world == null) {
					p.sendMessage("§4Warp not found.");
					return true;
				}
				double X = warps.getDouble("Warp." + args[0] + ".X");
				double Y = warps.getDouble("Warp." + args[0] + ".Y");
				double Z = warps.getDouble("Warp." + args[0] + ".Z");
				double Yaw = warps.getDouble("Warp." + args[0] + ".Yaw");
				double Pitch = warps.getDouble("Warp." + args[0] + ".Pitch");
				// The world is resolved by the saved name, and yaw and pitch are narrowed back to
				// float.
				Location loca = new Location(Bukkit.getWorld(world), X, Y, Z);
				loca.setYaw((float)Yaw);
				loca.setPitch((float)Pitch);
				p.teleport(loca);
				p.sendMessage("Warped!");
			}else {
				p.sendMessage("§4Usage: /warp <Number>.");
			}
		}
		
		return true;
	}

}
