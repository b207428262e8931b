// Stand-in for the Bukkit API's Command: a command that the server knows by name.
package org.bukkit.command;

public class Command {
}
