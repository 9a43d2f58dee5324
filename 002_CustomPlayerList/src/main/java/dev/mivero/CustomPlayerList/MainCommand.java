/*
 * Answers the list command with eight configurable chat messages. On each run it rebuilds the
 * plugin's four permission lists and counts players online and in three named worlds. It then
 * reads ServerName and Line1 to Line8 from the config and sends each line after color translation
 * and placeholder substitution. Both the lists and the config come from the List instance passed
 * to the constructor.
 */
package dev.mivero.CustomPlayerList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {

/**
 * The plugin instance whose lists and config this executor reads; it is set once by the
 * constructor.
 */
List plugin;

public MainCommand(List instance) {
    plugin = instance;
}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{
        // Counts every online player, including those in worlds other than the three looked up
        // below, so %online% can exceed the sum of the three world counts.
        int online = plugin.getServer().getOnlinePlayers().size();
        // Matches on the command's name rather than the label the player typed. A name matching
        // none of the three sends nothing, but the method still returns true.
        if (cmd.getName().equalsIgnoreCase("who") || cmd.getName().equalsIgnoreCase("online") || cmd.getName().equalsIgnoreCase("list")) 
        {
            // These rebuilds must run before the messages are built, because the placeholders read
            // the lists directly. The order among the four calls does not matter.
            plugin.getOnlineStaff();
            plugin.getOnlineMod();
            plugin.getOnlineOwner();
            plugin.getOnlineAdmin();

        // Looked up by these exact world names; a world the server lacks counts 0. Players in any
        // other world count toward %online% only.
        World world = Bukkit.getServer().getWorld("world");
        World nether = Bukkit.getServer().getWorld("world_nether");
        World end = Bukkit.getServer().getWorld("world_the_end");
        int Netherp = nether == null ? 0 : nether.getPlayers().size();
        int Endp = end == null ? 0 : end.getPlayers().size();
        int Worldp = world == null ? 0 : world.getPlayers().size();
        // Read from the plugin's loaded configuration on every run; this executor keeps no copy of
        // ServerName or the line templates.
        String server = plugin.getConfig().getString("ServerName");
        String line1 = plugin.getConfig().getString("Line1");
        String line2 = plugin.getConfig().getString("Line2");
        String line3 = plugin.getConfig().getString("Line3");
        String line4 = plugin.getConfig().getString("Line4");
        String line5 = plugin.getConfig().getString("Line5");
        String line6 = plugin.getConfig().getString("Line6");
        String line7 = plugin.getConfig().getString("Line7");
        String line8 = plugin.getConfig().getString("Line8");

            // Color codes are translated on the raw template before any placeholder is filled in,
            // so an '&' inside a server or player name stays literal. Replacements run in
            // sequence, so placeholder text inside an earlier substituted value is replaced too.
            // Example: template "&7Staff: %staff% (%online%)" with staff ["Alex", "Sam"] and 12
            // online gives "§7Staff: Alex, Sam (12)", as "[Alex, Sam]" loses its brackets.
            // Placeholder names are case sensitive.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line1)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));
            
            // Same substitutions on the second template. Each LineN key yields exactly one
            // message, and the messages are sent in key order.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line2)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));
            
            // The third template receives identical values, so every placeholder can appear on any
            // of the eight lines.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line3)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));
            
            // World counts shown here are the ones taken before the first message, so all eight
            // lines agree even if players move meanwhile.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line4)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));
            
            // An empty staff role still shows "None" here, because each list was rebuilt non-empty
            // above.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line5)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));
            
            // Owner, mod and admin are independent permission checks, so one player can appear
            // under several placeholders.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line6)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));
            
            // The seventh template goes through the same substitution chain as the others.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line7)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));

            // Line8 is the last template read; any further line keys in the config are ignored.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line8)
            .replace("%server%", server)
            .replace("%online%", String.valueOf(online))
            .replace("%staff%", plugin.staff.toString().replace("[", "").replace("]", ""))
            .replace("%NetherPlayers%", String.valueOf(Netherp))
            .replace("%EndPlayers%", String.valueOf(Endp))
            .replace("%WorldPlayers%", String.valueOf(Worldp))
            .replace("%owner%", plugin.owner.toString().replace("[", "").replace("]", ""))
            .replace("%mod%", plugin.mod.toString().replace("[", "").replace("]", ""))
            .replace("%admin%", plugin.admin.toString().replace("[", "").replace("]", "")));
        }
        // Returning true tells Bukkit the command was handled, so it never prints the plugin.yml
        // usage text, even when the name did not match.
        return true;
    }
}
