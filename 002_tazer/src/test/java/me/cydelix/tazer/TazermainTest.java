/*
 * Tests the Tazer plug-in together with Vault's Economy service and its config file,
 * plugins/Tazer/config.yml. Both plug-ins are loaded before each test but are enabled only through
 * enable(). That method turns Vault on first, so its Economy is registered before Tazer enables,
 * and then returns that Economy. After each test the config file and then its folders are removed.
 */
package me.cydelix.tazer;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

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
	JavaPlugin vault, tazer;

	@Before
	public void load() throws Exception {
		vault = server.load("../stubs/vault/target/classes");
		tazer = server.load("target/classes");
		alex.permissions.add("tazer.taze");
		alex.sneaking = true;
	}

	@After
	public void clean() throws Exception {
		// Walks from the file up through plugins/Tazer to plugins; Files.deleteIfExists throws
		// DirectoryNotEmptyException if a folder still holds other files.
		for (Path path = config; path != null; path = path.getParent()) {
			Files.deleteIfExists(path);
		}
	}

	Economy enable() {
		vault.setEnabled(true);
		tazer.setEnabled(true);
		return server.getRegistration(Economy.class).getProvider();
	}

	@Test
	public void enableWritesConfigAndDisableSavesIt() throws Exception {
		enable();
		Files.delete(config);
		tazer.setEnabled(false);
		assertEquals(asList("Tazer:", "  cooldown: 20"), Files.readAllLines(config));
	}

	@Test
	public void withoutVaultOrEconomyNoHitIsHandled() throws Exception {
		// Vault is loaded here but never enabled, so no Economy is registered; the second server
		// has no Vault at all, and constructing it makes it Bukkit.server.
		tazer.setEnabled(true);
		server.hit(alex, sam);
		Server bare = new Server();
		bare.load("target/classes").setEnabled(true);
		bare.hit(alex, sam);
		assertTrue(sam.effects.isEmpty());
	}

	@Test
	public void tazerCommandGivesTaserOrShowsUsage() {
		List<String> console = new ArrayList<>();
		tazer.setEnabled(true);
		alex.permissions.add("taser.get");
		server.dispatchCommand(alex, "tazer");
		server.dispatchCommand(sam, "tazer");
		// A method reference works as the console because CommandSender has one method; like Sam,
		// who lacks taser.get, it should get only the usage.
		server.dispatchCommand(console::add, "tazer");
		assertEquals("[FISHING_ROD §aTaser [Strike them with lightning!, Ka-Pow!] {KNOCKBACK=1}]", alex.inventory.contents.toString());
		assertEquals(sam.messages, asList("/tazer"));
		assertEquals(sam.messages, console);
	}

	@Test
	public void tazeRewardsThenCooldownFromConfigCancelsTaserHits() throws Exception {
		Files.createDirectories(config.getParent());
		Files.write(config, asList("Tazer:", "  cooldown: 1"));
		Economy economy = enable();
		server.hit(alex, sam);
		alex.itemInHand = new ItemStack(Material.FISHING_ROD);
		server.hit(alex, sam);
		assertEquals(asList(spawn), spawn.world.strikes);
		assertEquals("[WITHER:100t-x2, REGENERATION:100t-x2, BLINDNESS:100t-x2]", sam.effects.values().toString());
		assertEquals(asList(Sound.EXPLODE), alex.sounds);
		assertEquals(1, alex.level);
		assertEquals(1, sam.messages.size());
		// Trace: the empty-handed hit and the taze each cost Sam one point, 20 to 18. Nineteen
		// ticks into a cooldown of 1, which the test counts as 20 ticks, the next hit is
		// cancelled.
		server.tick(19);
		server.hit(alex, sam);
		assertEquals(18, sam.health, 0);
		// At tick 20 the cooldown is over, so the next hit tazes again. A second $10 brings Alex
		// to $20, and messages 2 and 4 are the refusal and that reward.
		server.tick(1);
		server.hit(alex, sam);
		assertEquals("§cYou cannot tase yet!", alex.messages.get(2));
		assertEquals("§6You were given§0$10§6 for tazering §bSam§6 and now have $20.00", alex.messages.get(4));
		assertEquals(20, economy.getBalance("Alex"), 0);
		assertEquals(asList("Tazer:", "  cooldown: 1"), Files.readAllLines(config));
	}
}
