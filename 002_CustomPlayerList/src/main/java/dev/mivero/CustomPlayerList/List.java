/*
 * Bukkit plugin entry point: on enable it registers the executor for the list command and writes
 * the default config. It also holds four name lists that are rebuilt on demand from online
 * players' permissions. MainCommand calls each getOnline method and then reads the matching public
 * list, so each list only reflects its most recent rebuild.
 */
package dev.mivero.CustomPlayerList;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class List extends JavaPlugin {
    
    PluginDescriptionFile pdfFile = this.getDescription();
    Logger logger = Logger.getLogger("Minecraft");
    /**
     * Each list is cleared and refilled by its matching getOnline method. After a rebuild it is
     * never empty, because with no matching player it holds the single entry "None".
     */
    public ArrayList<String> staff = new ArrayList<String>();
    public ArrayList<String> owner = new ArrayList<String>();
    public ArrayList<String> mod = new ArrayList<String>();
    public ArrayList<String> admin = new ArrayList<String>();

    @Override
    public void onEnable() {
    
    getCommand("list").setExecutor(new MainCommand(this));
    this.registerConfig();

    logger.info(pdfFile.getName() + " Has been enabled (V. " + pdfFile.getVersion() + ")");
    }

    public void onDisable() {

    logger.info(pdfFile.getName() + " Has been disabled (V. " + pdfFile.getVersion() + ")");
    }

    public void getOnlineStaff()
    {
        staff.clear();
    for (Player p: getServer().getOnlinePlayers())
    if (p.hasPermission("Stafflist.Staff"))
        staff.add(p.getName());
    // An empty list prints as "[]", which becomes "" once the brackets are stripped. For example,
    // with no one holding Stafflist.Staff the list ends up as ["None"].
    if (staff.toString().replace("[", "").replace("]", "").equals(""))
        staff.add("None");
    }
    public void getOnlineOwner(){
        owner.clear();
    for (Player p: getServer().getOnlinePlayers())
    if (p.hasPermission("Stafflist.Owner"))
        owner.add(p.getName());
    if (owner.toString().replace("[", "").replace("]", "").equals(""))
        owner.add("None");
    }
    public void getOnlineMod(){
        mod.clear();
    for (Player p: getServer().getOnlinePlayers())
    if (p.hasPermission("Stafflist.Mod"))
        mod.add(p.getName());
    if (mod.toString().replace("[", "").replace("]", "").equals(""))
        mod.add("None");
    }
    public void getOnlineAdmin(){
        admin.clear();
    for (Player p: getServer().getOnlinePlayers())
    if (p.hasPermission("Stafflist.Admin"))
        admin.add(p.getName());
    if (admin.toString().replace("[", "").replace("]", "").equals(""))
        admin.add("None");
    }

        private void registerConfig() {
        // saveDefaultConfig copies the bundled config.yml only when no file exists yet, so edits
        // made on the server survive restarts.
        this.saveDefaultConfig();
    }

}
