// Plays the server's part for the plug-in jars given, in that order (Vault's first where given).
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TazerExample {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		// Each jar is enabled before the next is loaded, so Vault, when given first, registers its
		// Economy before Tazer enables.
		for (String jar : args) {
			server.load(jar).setEnabled(true);
		}
		Location spawn = new Location(new World("world"));
		Player alex = new Player("Alex", spawn), sam = new Player("Sam", spawn);
		alex.permissions.add("taser.get");
		alex.permissions.add("tazer.taze");
		server.dispatchCommand(alex, "tazer");
		System.out.println("Alex has " + alex.inventory.contents);
		// If /tazer gave nothing, a plain fishing rod stands in, so the hits still use a rod.
		ItemStack rod = alex.inventory.contents.isEmpty() ? new ItemStack(Material.FISHING_ROD) : alex.inventory.contents.get(0);
		alex.itemInHand = rod;
		alex.sneaking = true;
		server.hit(alex, sam);
		server.hit(alex, sam);
		// 20 * 20 = 400 ticks. At the tests' count of 20 ticks per cooldown unit, this outlasts
		// the default cooldown of 20.
		server.tick(20 * 20);
		server.hit(alex, sam);
		System.out.println("Sam has " + sam.effects.values() + "; Alex has level " + alex.level + ", sounds " + alex.sounds);
		server.disablePlugins();
	}
}
