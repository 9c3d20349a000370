/*
 * Plug-in entry point: onEnable publishes this instance in the static INSTANCE, saves the default
 * config if none exists, binds executors for six commands and registers the click listener.
 */
package de.eltevo.phone;

import org.bukkit.plugin.java.JavaPlugin;

public class Phone extends JavaPlugin {

	public static Phone INSTANCE;

	@Override
	public void onEnable() {
		INSTANCE = this;
		saveDefaultConfig();
		getCommand("phone").setExecutor(new PhoneCommand());
		getCommand("warp").setExecutor(new WarpCommand());
		getCommand("setwarp").setExecutor(new SetWarpCommand());
		getCommand("spawn").setExecutor(new SpawnCommand());
		getCommand("setspawn").setExecutor(new SetspawnCommand());
		getCommand("home").setExecutor(new HomeCommand());
		getServer().getPluginManager().registerEvents(new ClickListener(), this);
	}

	public void log(String msg) {
		getLogger().info(msg);
	}

}
