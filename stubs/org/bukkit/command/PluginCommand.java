// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.command;

/** A command that plugin.yml declares; the server runs it through the executor the plug-in gives it. */
public class PluginCommand extends Command {

	CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
