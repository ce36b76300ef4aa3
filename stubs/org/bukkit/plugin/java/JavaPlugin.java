// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	private PluginDescriptionFile description;
	private Path configFile;
	private FileConfiguration config;

	public void init(PluginDescriptionFile description, String pluginsFolder)
	{
		this.description = description;
		configFile = Path.of(pluginsFolder, description.getName(), "config.yml");
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public void reloadConfig()
	{
		config = new FileConfiguration();
		try
		{
			// Bukkit also reads defaults from the jar's config.yml; this does not.
			if (Files.exists(configFile)) config.values.putAll(new Yaml().load(Files.readString(configFile)));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig()
	{
		// Null until reloadConfig, whereas Bukkit loads on first call.
		return config;
	}

	public void saveConfig()
	{
		try
		{
			Files.createDirectories(configFile.getParent());
			Files.writeString(configFile, new Yaml().dumpAsMap(config.values));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
