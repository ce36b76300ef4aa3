/*
 * Runs the stub server on scripted console commands and checks both the chat it prints and the
 * config it writes to a temporary plugins folder. Each chat call starts a fresh server and clock,
 * so only the config file carries state between calls.
 */
package us.torlaria.StreamClear;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreamClearTest
{
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/** The chat that the lines give, with & for the colour sign. */
	private String chat(String lines) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { plugins.getRoot().getPath() });
		System.setOut(console);
		// Section signs become & so the expected strings stay readable.
		return out.toString("UTF-8").replace('\u00A7', '&');
	}

	@Test
	public void enable() throws Exception
	{
		var config = plugins.getRoot().toPath().resolve("StreamClear/config.yml");
		chat("");
		// A run with no commands leaves just the three defaults in the file.
		assertEquals("join-message: '&7%player% connected to the server.'\nleave-message: '&7%player% disconnected.'\nwaittime: 6\n", Files.readString(config));
		String edited = "join-message: '&a%player% hi'\nwaittime: 2\n";
		Files.writeString(config, edited);
		assertEquals("&aAnn hi\n&7Ann disconnected.\n", chat("join Ann\nquit Ann\nwait 2"));
		// The missing leave-message is appended after the kept edited keys.
		assertEquals(edited + "leave-message: '&7%player% disconnected.'\n", Files.readString(config));
	}

	@Test
	public void join() throws Exception
	{
		assertEquals("&7Ben connected to the server.\n", chat("join Ben"));
	}

	@Test
	public void leave() throws Exception
	{
		// Both leave messages are still held after the 5-second wait. They print only during the
		// next wait, after Eve's join and in the order the players left.
		assertEquals("&7Eve connected to the server.\n&7Cid disconnected.\n&7Dan disconnected.\n", chat("quit Cid\nkick Dan\nwait 5\njoin Eve\nwait 9"));
	}

	@Test
	public void quickReconnect() throws Exception
	{
		// Fay's first quit is dropped when she rejoins within the wait, and that rejoin prints no
		// join message.
		assertEquals("&7Fay disconnected.\n", chat("quit Fay\nwait 3\njoin Fay\nwait 9\nquit Fay\nwait 6"));
		// Gus's quits and rejoins with no wait print nothing. Hal's kick after rejoining still
		// prints, before Gus's final quit.
		assertEquals("&7Hal disconnected.\n&7Gus disconnected.\n", chat("quit Gus\njoin Gus\nquit Gus\njoin Gus\nquit Hal\njoin Hal\nkick Hal\nwait 9\nquit Gus\nwait 9"));
	}
}
