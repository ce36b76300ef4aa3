// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent
{
	private Player player;
	public String message;

	public PlayerEvent about(String name, String message)
	{
		player = new Player(name);
		this.message = message;
		return this;
	}

	public Player getPlayer()
	{
		return player;
	}
}
