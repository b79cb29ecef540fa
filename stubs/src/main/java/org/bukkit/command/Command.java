// Stand-in for Bukkit's Command: the type onCommand receives.
package org.bukkit.command;

public class Command {
}
