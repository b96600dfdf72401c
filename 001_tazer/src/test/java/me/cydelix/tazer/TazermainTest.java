/*
 * Tests the Tazer plug-in on the Server classes kept with this program. Before each test the
 * plug-in is loaded from the compiled classes and enabled, and Alex gets the taze permission,
 * sneaks and holds a fishing rod. The tests then make hits through Server.hit and check the
 * lightning, effects and messages these leave on the World and the Players.
 */
package me.cydelix.tazer;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class TazermainTest {
	Server server = new Server();
	Location spawn = new Location(new World("world"));
	Player alex = new Player("Alex", spawn), sam = new Player("Sam", spawn);
	Logger logger = Logger.getLogger("Tazer");
	List<String> log = new ArrayList<>();
	JavaPlugin tazer;

	@Before
	public void enable() throws Exception {
		// ArrayList.add always returns true, so every record still passes the filter while its
		// message is copied into log.
		logger.setFilter(record -> log.add(record.getMessage()));
		tazer = server.load("target/classes");
		tazer.setEnabled(true);
		alex.permissions.add("tazer.taze");
		alex.sneaking = true;
		alex.itemInHand = new ItemStack(Material.FISHING_ROD);
	}

	@Test
	public void enableAndDisableAreLogged() {
		tazer.setEnabled(false);
		assertEquals(asList("Tazer has been enabled!", "Tazer has been disabled!"), log);
	}

	@Test
	public void sneakingHitWithRodTazes() throws Exception {
		server.hit(alex, sam);
		assertEquals(asList(spawn), spawn.world.strikes);
		// Effects print in the order they were added, because Player keeps them in a
		// LinkedHashMap; each shows type, duration in ticks and amplifier.
		assertEquals("[WITHER:1000t-x5, REGENERATION:1000t-x5, BLINDNESS:1000t-x5]", sam.effects.values().toString());
		assertEquals(asList("§cAlex§b has tazered you!"), sam.messages);
		assertEquals(asList("§bYou have tazered §cSam"), alex.messages);
	}

	@Test
	public void otherHitsStayNormal() throws Exception {
		Player bob = new Player("Bob", spawn);
		bob.sneaking = true;
		bob.itemInHand = alex.itemInHand;
		server.hit(bob, sam);
		server.hit(new Entity(spawn), sam);
		server.hit(alex, new Entity(spawn));
		alex.sneaking = false;
		server.hit(alex, sam);
		alex.sneaking = true;
		alex.itemInHand = new ItemStack(Material.AIR);
		server.hit(alex, sam);
		assertTrue(spawn.world.strikes.isEmpty() && sam.effects.isEmpty() && sam.messages.isEmpty());
	}
}
