/*
 * Answers the list command: it refreshes the plugin's staff list, then sends the sender four lines
 * read from the config. In each line the & colour codes are translated first and then %server% and
 * %online% are replaced, so colour codes inside the server name stay untranslated. Only the third
 * line also fills %staff%.
 */
package dev.mivero.CustomPlayerList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
	List plugin;
	public MainCommand (List instance){
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Counts every online player, staff included.
		int online = this.plugin.getServer().getOnlinePlayers().size();
		if(cmd.getName().equalsIgnoreCase("who") || cmd.getName().equalsIgnoreCase("online") || cmd.getName().equalsIgnoreCase("list")){
			
			// This must run before the third line is built so that %staff% shows who is online
			// now.
			this.plugin.getOnlineStaff();
			String server = this.plugin.getConfig().getString("ServerName");
			String line1 = this.plugin.getConfig().getString("Line1");
			String line2 = this.plugin.getConfig().getString("Line2");
			String line3 = this.plugin.getConfig().getString("Line3");
			String line4 = this.plugin.getConfig().getString("Line4");
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line1).replace("%server%", server).replace("%online%", String.valueOf(online)));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line2).replace("%server%", server).replace("%online%", String.valueOf(online)));
			// The staff list prints as "[A, B]", and stripping the brackets leaves "A, B", or
			// "None" when no staff are online.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line3).replace("%server%", server).replace("%online%", String.valueOf(online)).replace("%staff%", this.plugin.staff.toString().replace("[", "").replace("]", "")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line4).replace("%server%", server).replace("%online%", String.valueOf(online)));
		}
		// Returning true stops Bukkit from printing the command's usage text, even when none of
		// the names matched.
		return true;
	}

}
