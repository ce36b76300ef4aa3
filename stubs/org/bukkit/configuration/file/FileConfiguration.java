// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration
{
	public final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public FileConfiguration options()
	{
		return this;
	}

	public void copyDefaults(boolean copy)
	{
		if (copy) defaults.forEach(values::putIfAbsent);
	}

	public int getInt(String path)
	{
		// Missing keys throw; Bukkit returns defaults or 0.
		return (int) values.get(path);
	}

	public String getString(String path)
	{
		return (String) values.get(path);
	}
}
