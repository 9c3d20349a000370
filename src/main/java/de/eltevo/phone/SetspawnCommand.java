/*
 * Stores the player's current location as the single spawn point under the Spawn section of
 * plugins/Phone/warps.yml, replacing any earlier one. SpawnCommand reads the same keys. The
 * phone.setspawn permission is required.
 */
package de.eltevo.phone;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetspawnCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		File warpsFile = new File("plugins/Phone", "warps.yml");
		FileConfiguration warps = YamlConfiguration.loadConfiguration(warpsFile);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(!p.hasPermission("phone.setspawn")) {
				p.sendMessage("§4You don't have permission.");
				return true;
			}else {
				String world = p.getWorld().getName();
				double X = p.getLocation().getX();
				double Y = p.getLocation().getY();
				double Z = p.getLocation().getZ();
				double Yaw = p.getLocation().getYaw();
				double Pitch = p.getLocation().getPitch();

				// Spawn sits beside the Warp section in the same file. Loading the whole file
				// above is what keeps the saved warps when this save rewrites it.
				warps.set("Spawn.World", world);
				warps.set("Spawn.X", X);
				warps.set("Spawn.Y", Y);
				warps.set("Spawn.Z", Z);
				warps.set("Spawn.Yaw", Yaw);
				warps.set("Spawn.Pitch", Pitch);
				
				// An IOException is only printed to the console, and the success message is sent
				// either way.
				try {
					warps.save(warpsFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				p.sendMessage("Spawn set.");
			}
							
		}else {
			Phone.INSTANCE.log("A Player is required.");

		}
		
		return true;
	}

}
