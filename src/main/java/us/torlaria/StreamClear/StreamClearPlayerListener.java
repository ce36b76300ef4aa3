/*
 * Hides the normal join and leave lines and replaces the leave line with a delayed broadcast. A
 * quit or kick puts the name in recentlyLeftPlayers and schedules one check. A join inside that
 * window puts the name in recentlyReconnectedPlayers and shows no join line. When the check runs,
 * it stays silent if the name is marked reconnected and otherwise broadcasts the leave message,
 * and in both cases it clears the name from the lists.
 */
package us.torlaria.StreamClear;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class StreamClearPlayerListener implements Listener
{
	private StreamClear plugin;
	public static ArrayList<String> recentlyLeftPlayers = new ArrayList<String>();
	public static ArrayList<String> recentlyReconnectedPlayers = new ArrayList<String>();
	
	public StreamClearPlayerListener(StreamClear plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void connect(PlayerJoinEvent event)
	{
		String player = event.getPlayer().getName();
		
		// A join while the name is still pending marks the player reconnected, so the pending
		// check stays silent.
		if(recentlyLeftPlayers.contains(player)) recentlyReconnectedPlayers.add(player);
		
		if(recentlyLeftPlayers.contains(player))
		{
			event.setJoinMessage(null);
		}
		else
		{
			event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', translate(StreamClear.JoinMessage, player)));
		}
	}
	
	@EventHandler
	public void disconnect(PlayerQuitEvent event)
	{
		String player = event.getPlayer().getName();
		
		// Only the first departure in a window schedules a check, so a second leave before it runs
		// adds no extra broadcast.
		if(!recentlyLeftPlayers.contains(player))
		{
			recentlyLeftPlayers.add(player);
			schedule(player);
		}
		// Leaving again clears the reconnected mark, so the pending check will broadcast the leave
		// message after all.
		recentlyReconnectedPlayers.remove(player);
		
		event.setQuitMessage(null);
	}
	
	@EventHandler
	public void kicked(PlayerKickEvent event)
	{
		String player = event.getPlayer().getName();
		
		if(!recentlyLeftPlayers.contains(player))
		{
			recentlyLeftPlayers.add(player);
			schedule(player);
		}
		
		event.setLeaveMessage(null);
	}
	
	public String translate(String message, String playername)
	{
		// For "&7%player% disconnected." and the name Steve, this gives "&7Steve disconnected."
		// before color codes are applied.
		return message.replace("%player%", playername);
	}
	
	/**
	 * Defers the leave broadcast by waitTime seconds (6 gives 120 ticks). If the player rejoined
	 * and stayed, no message is shown at all, so a quick reconnect stays silent in chat.
	 */
	public void schedule(final String player)
	{
		// The task runs on the main server thread once the delay of waitTime*20 ticks has passed.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() 
    	{
		    public void run() 
		    {
		    	if(StreamClearPlayerListener.recentlyReconnectedPlayers.contains(player))
		    	{
		    	  StreamClearPlayerListener.recentlyReconnectedPlayers.remove(player);
		    	  if(StreamClearPlayerListener.recentlyLeftPlayers.contains(player))
		    	  {
		    		  StreamClearPlayerListener.recentlyLeftPlayers.remove(player);
		    	  }
		    	}
		    	else
		    	{
		    		Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', translate(StreamClear.LeaveMessage, player)));
		    		if(StreamClearPlayerListener.recentlyLeftPlayers.contains(player))
		    		{
		    			StreamClearPlayerListener.recentlyLeftPlayers.remove(player);
		    		}
					
		    	}
		    }
    	    
		}, (StreamClear.waitTime*20));
	}
}
