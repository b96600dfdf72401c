/*
 * Tests the Tazer plug-in with no Vault present. Its default config now also holds an item key,
 * the /tazer rod carries no enchantment, and a taze needs tazer.taze, which Bob lacks. Each test
 * loads the plug-in and readies Alex to taze, and the config file and its folders are removed
 * afterwards.
 */
package me.cydelix.tazer;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class TazermainTest {
	Server server = new Server();
	Location spawn = new Location(new World("world"));
	Player alex = new Player("Alex", spawn), sam = new Player("Sam", spawn);
	Path config = Paths.get("plugins/Tazer/config.yml");
	JavaPlugin tazer;

	@Before
	public void load() throws Exception {
		tazer = server.load("target/classes");
		alex.permissions.add("tazer.taze");
		alex.sneaking = true;
	}

	@After
	public void clean() throws Exception {
		for (Path path = config; path != null; path = path.getParent()) {
			Files.deleteIfExists(path);
		}
	}

	@Test
	public void enableWritesConfigAndDisableSavesIt() throws Exception {
		tazer.setEnabled(true);
		Files.delete(config);
		tazer.setEnabled(false);
		// Deleting the file after enabling shows that disabling writes the config again from
		// memory, now with an item key after the cooldown.
		assertEquals(asList("Tazer:", "  cooldown: 20", "  item: ''"), Files.readAllLines(config));
	}

	@Test
	public void tazerCommandGivesTaserOrShowsUsage() {
		tazer.setEnabled(true);
		List<String> console = new ArrayList<>();
		alex.permissions.add("taser.get");
		server.dispatchCommand(alex, "tazer");
		server.dispatchCommand(sam, "tazer");
		server.dispatchCommand(console::add, "tazer");
		assertEquals("[FISHING_ROD §aTaser [Strike them with lightning!, Ka-Pow!] {}]", alex.inventory.contents.toString());
		assertEquals(sam.messages, asList("/tazer"));
		assertEquals(sam.messages, console);
	}

	@Test
	public void tazeNeedsPermissionThenCooldownFromConfigCancelsTaserHits() throws Exception {
		Files.createDirectories(config.getParent());
		Files.write(config, asList("Tazer:", "  cooldown: 1"));
		tazer.setEnabled(true);
		Player bob = new Player("Bob", spawn);
		bob.sneaking = true;
		server.hit(alex, sam);
		// The chained assignment gives Alex and Bob one shared rod, so only Bob's missing
		// permission sets them apart.
		alex.itemInHand = bob.itemInHand = new ItemStack(Material.FISHING_ROD);
		server.hit(bob, sam);
		server.hit(alex, sam);
		assertEquals(asList(spawn), spawn.world.strikes);
		assertEquals("[WITHER:100t-x2, REGENERATION:100t-x2, BLINDNESS:100t-x2]", sam.effects.values().toString());
		assertEquals(asList(Sound.EXPLODE), alex.sounds);
		assertEquals(1, alex.level);
		// The sum lets the taze's single message go to either Sam or Bob.
		assertEquals(1, sam.messages.size() + bob.messages.size());
		server.tick(19);
		server.hit(alex, sam);
		// Trace: the empty-handed hit, Bob's hit and the taze each cost one point, 20 to 17. The
		// hit 19 ticks into the cooldown is cancelled.
		assertEquals(17, sam.health, 0);
		server.tick(1);
		server.hit(alex, sam);
		// With no economy there is no reward line, only the two tazes on either side of the
		// refusal.
		assertEquals(asList("§bYou have tazered §cSam", "§cYou cannot tase yet!", "§bYou have tazered §cSam"), alex.messages);
		assertEquals(asList("Tazer:", "  cooldown: 1", "  item: ''"), Files.readAllLines(config));
	}
}
