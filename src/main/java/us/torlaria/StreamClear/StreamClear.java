/*
 * Starts and stops the plugin. On enable it builds a log prefix, loads the config, copies the wait
 * time and the join and leave templates into static fields, and registers the player listener. The
 * listener reads those static fields, so they hold values only after onEnable has run.
 */
package us.torlaria.StreamClear;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StreamClear extends JavaPlugin 
{
	public static int waitTime;
	public static String LeaveMessage;
	public static String JoinMessage;
	
	public PluginDescriptionFile descFile;
	public String prefix;
	public final StreamClearPlayerListener playerListener = new StreamClearPlayerListener(this);
	public Logger log;
	public Config config = new Config(this);
	
	@Override
    public void onEnable()
    {
        descFile = this.getDescription();
        log = Logger.getLogger("Minecraft");
        // For a plugin named X at version 1.0 this gives "[X 1.0] ".
        prefix = "[" + descFile.getName() + " " + descFile.getVersion() + "] ";
               
        log.info(prefix + "Plugin enabled");
        
        config.load();
        // The value is in seconds; the listener multiplies it by 20 to get server ticks.
        waitTime = config.int_get_value("waittime");
        JoinMessage = config.str_get_value("join-message");
        LeaveMessage = config.str_get_value("leave-message");
        
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(playerListener, this);
    }
     
    @Override
    public void onDisable()
    {
        log.info(prefix + "Plugin disabled");
    }

}
