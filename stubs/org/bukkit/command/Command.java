// Stand-in for the Bukkit API (see stubs/ in the README): only what the plug-in calls.
package org.bukkit.command;

public class Command {
}
