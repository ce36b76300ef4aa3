// Stand-in for the server and its scheduler, with the console that the README names.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Server getScheduler()
	{
		// The server itself stands in for Bukkit's separate scheduler object.
		return this;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
	{
		// Unlike Bukkit, which returns a task id and queues each call apart, this returns nothing,
		// and a rescheduled Runnable replaces its due tick.
		tasks.put(task, tick + delay);
	}

	private void runTicks(long ticks)
	{
		while (ticks-- > 0)
		{
			tick++;
			new LinkedHashMap<>(tasks).forEach((task, due) ->
			{
				if (due <= tick)
				{
					tasks.remove(task);
					task.run();
				}
			});
		}
	}

	public void broadcastMessage(String message)
	{
		if (message != null) System.out.println(message);
	}

	public static void main(String[] args) throws Exception
	{
		Server server = Bukkit.server = new Server();
		PluginManager events = server.pluginManager;
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(description, args.length > 0 ? args[0] : "plugins");
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		for (String command; console.hasNext() && !(command = console.next()).equals("stop");)
		{
			String name = console.next();
			String left = name + " left the game";
			switch (command)
			{
				case "join" -> server.broadcastMessage(events.callEvent(new PlayerJoinEvent().about(name, name + " joined the game")));
				case "quit" -> server.broadcastMessage(events.callEvent(new PlayerQuitEvent().about(name, left)));
				case "kick" -> server.broadcastMessage(events.callEvent(new PlayerQuitEvent().about(name, events.callEvent(new PlayerKickEvent().about(name, left)))));
				case "wait" -> server.runTicks(Long.parseLong(name) * 20);
			}
		}
		plugin.onDisable();
	}
}
