// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream stream)
	{
		// No validation at load, unlike Bukkit.
		values = new Yaml().load(stream);
	}

	public String getName()
	{
		return values.get("name").toString();
	}

	public String getVersion()
	{
		return values.get("version").toString();
	}

	public String getMain()
	{
		return values.get("main").toString();
	}
}
