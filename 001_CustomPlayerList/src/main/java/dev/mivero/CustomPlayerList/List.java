/*
 * Lists online staff for a server plugin. On enable, it registers a MainCommand executor for the
 * "list" command and writes the default config. getOnlineStaff rebuilds the shared public staff
 * list from the online players who hold the "Stafflist.Staff" permission, and MainCommand reads
 * that list right after calling it.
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
	 * Holds either the names of online staff or the single entry "None". It is refilled by
	 * getOnlineStaff and read directly by MainCommand.
	 */
	public ArrayList<String> staff = new ArrayList<String>();
	
	public void onEnable(){
		this.getCommand("list").setExecutor(new MainCommand(this));
		
		
		registerConfig();
		
		this.logger.info(this.pdfFile.getName() + " Has been enabled " +"(V. " + this.pdfFile.getVersion() + ")");
	}
	
	
	 public void onDisable(){
		 this.logger.info(this.pdfFile.getName() + " Has been disabled " +"(V. " + this.pdfFile.getVersion() + ")");
	 }
	 
	public void getOnlineStaff(){
		// The list is cleared first so each call reflects only players online now instead of
		// adding to earlier results.
		staff.clear();
		for(Player p : this.getServer().getOnlinePlayers()){
			if(p.hasPermission("Stafflist.Staff")){
				staff.add(p.getName());
			}
		}
		// Placeholder entry shown when no staff member is online
		if(staff.toString().replace("[", "").replace("]", "").equals("")){
			staff.add("None");
		}

	}
	

    public int numberofstaff(){
    	int s = staff.size();
    	// A list of ["None"] prints as "None", so the placeholder counts as zero staff rather than
    	// one.
    	if(staff.toString().replace("[", "").replace("]", "").equals("None")){
    		s = 0;
    	}
		return s;
    }
	
    private void registerConfig(){
		// Writes the bundled config.yml only when no config file exists yet.
		this.saveDefaultConfig();
	}
}
