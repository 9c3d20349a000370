/*
 * Builds a new 27-slot menu on each call and opens it for the player. It fills eight slots with
 * items for warps, the account balance, ender chest, crafting table, potion effects, a chest,
 * money transfer and a plain clock. The balance comes from plugins/Phone/accounts.yml under the
 * player's name when the menu opens, so it is a snapshot and does not update while the menu stays
 * open. Non-player senders get a log line instead.
 */
package de.eltevo.phone;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PhoneCommand implements CommandExecutor {

	/**
	 * This list is shared by every call on this executor instance, so it must be emptied before
	 * each use.
	 */
	ArrayList<String> lore = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		File accountsFile = new File("plugins/Phone", "accounts.yml");
		FileConfiguration accounts = YamlConfiguration.loadConfiguration(accountsFile);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// Slots run from 0 to 26 in three rows of nine. For example, slot 13 is the centre of
			// the middle row, 10 and 16 flank it, and 3, 5, 11, 15 and 21 sit around them.
			Inventory phone = Bukkit.createInventory(null, 27, "§6Phone");
			ItemStack knopf1 = new ItemStack(Material.COMPASS);
			ItemMeta knopfmeta1 = knopf1.getItemMeta();
			knopfmeta1.setDisplayName("Warps");
			knopf1.setItemMeta(knopfmeta1);
			phone.setItem(5, knopf1);
			
			ItemStack Konto = new ItemStack(Material.GOLD_INGOT);
			ItemMeta Kontometa = Konto.getItemMeta();
			Kontometa.setDisplayName("Your Account");
			// Without this clear, each opening would add another balance line after the previous
			// ones, because the field outlives the call.
			lore.clear();
			// getDouble gives 0.0 when the player has no entry, so a new player sees "Your money:
			// 0.0".
			lore.add("Your money: " + accounts.getDouble(p.getName()));
			Kontometa.setLore(lore);
			Konto.setItemMeta(Kontometa);
			phone.setItem(13, Konto);
			
			ItemStack ec = new ItemStack(Material.ENDER_CHEST);
			ItemMeta ecmeta = ec.getItemMeta();
			ecmeta.setDisplayName("Ender Chest");
			ec.setItemMeta(ecmeta);
			phone.setItem(10, ec);
			
			ItemStack workbench = new ItemStack(Material.CRAFTING_TABLE);
			ItemMeta workmeta = workbench.getItemMeta();
			workmeta.setDisplayName("Crafting Table");
			workbench.setItemMeta(workmeta);
			phone.setItem(16, workbench);
			
			ItemStack potions = new ItemStack(Material.POTION);
			ItemMeta potionsmeta = potions.getItemMeta();
			potionsmeta.setDisplayName("Potion- Effects");
			potions.setItemMeta(potionsmeta);
			phone.setItem(3, potions);
			
			ItemStack kiste = new ItemStack(Material.CHEST);
			ItemMeta kistemeta = kiste.getItemMeta();
			kistemeta.setDisplayName("Amazon");
			kiste.setItemMeta(kistemeta);
			phone.setItem(11, kiste);
			
			ItemStack transfer = new ItemStack(Material.PAPER);
			ItemMeta transmeta = transfer.getItemMeta();
			transmeta.setDisplayName("Transfer money");
			transfer.setItemMeta(transmeta);
			phone.setItem(21, transfer);
			
			// This item gets no display name, so it shows its default item name.
			ItemStack clock = new ItemStack(Material.CLOCK);
			phone.setItem(15, clock);
			
			p.openInventory(phone);
			
		}else {
			Phone.INSTANCE.log("A player is required.");
		}
		
		return true;
	}

}
