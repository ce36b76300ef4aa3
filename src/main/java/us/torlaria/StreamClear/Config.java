/*
 * Loads the plugin's config file, adds three default keys, writes any missing ones back to disk,
 * and then answers int and string lookups from that loaded copy.
 */
package us.torlaria.StreamClear;

import org.bukkit.configuration.file.FileConfiguration;

public class Config 
{
	public StreamClear plugin;
	private FileConfiguration config;
	
	public Config(StreamClear plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * Must run before either getter, since config stays null until this assigns it.
	 */
	public void load()
    {
    	plugin.reloadConfig();
    	config = plugin.getConfig();
    	
    	config.addDefault("join-message", "&7%player% connected to the server.");
    	config.addDefault("leave-message", "&7%player% disconnected.");
    	config.addDefault("waittime", 6);
    	// With copyDefaults on, saveConfig writes the default keys into the file where they are
    	// absent.
    	config.options().copyDefaults(true);
    	plugin.saveConfig();
    }
    
    public int int_get_value(String key)
    {
    	return config.getInt(key);
    }
    
    public String str_get_value(String key)
    {
    	return config.getString(key);
    }
}
