/*
 * Saves the player's current world name, coordinates, yaw and pitch as a numbered warp in
 * plugins/Phone/warps.yml, the file that WarpCommand reads. The player needs the phone.setwarp
 * permission and a whole-number argument. A warp already stored under the same key is overwritten.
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

public class SetWarpCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		File warpsFile = new File("plugins/Phone", "warps.yml");
		FileConfiguration warps = YamlConfiguration.loadConfiguration(warpsFile);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("phone.setwarp")) {			
				if(args.length == 0) {
					p.sendMessage("§4You must add a number!");
				}else {
					String world = p.getWorld().getName();
					double X = p.getLocation().getX();
					double Y = p.getLocation().getY();
					double Z = p.getLocation().getZ();
					// Yaw and pitch are floats widened to double here; the readers cast them back.
					double Yaw = p.getLocation().getYaw();
					double Pitch = p.getLocation().getPitch();
					// Non-numeric text gets the same reply as a missing number.
					int number;
					try {
						number = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4You must add a number!");
						return true;
					}
					// Both bounds are inclusive, so 0 and 10 are accepted while 11 or -1 get the
					// error message.
					if(number <= 10 && number >= 0) {
					// The key uses the raw argument, not the parsed number. So "/setwarp 05"
					// stores under Warp.05 and is reached with "/warp 05", not "/warp 5".
					warps.set("Warp." + args[0] + ".World", world);
					warps.set("Warp." + args[0] + ".X", X);
					warps.set("Warp." + args[0] + ".Y", Y);
					warps.set("Warp." + args[0] + ".Z", Z);
					warps.set("Warp." + args[0] + ".Yaw", Yaw);
					warps.set("Warp." + args[0] + ".Pitch", Pitch);
					// A failed save is only printed to the console, and the player is still told
					// the warp was set.
					try {
						warps.save(warpsFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage("Warp set.");
				}else {
					p.sendMessage("§4Max. 10, Min. 1.");
				}
			}
			
			}else {
				p.sendMessage("§4You don't have permission.");
			}			
			
		}else {
			Phone.INSTANCE.log("A player is required.");

		}
		
		return true;
	}

}
