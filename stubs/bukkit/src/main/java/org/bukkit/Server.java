// Bukkit stand-in: the server, plug-in and services manager and scheduler, driven by its host.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;

	public Server() { Bukkit.server = this; }

	public Server getPluginManager() { return this; }

	public Server getServicesManager() { return this; }

	public Server getScheduler() { return this; }

	/** Loads a plug-in jar or class folder. */
	public JavaPlugin load(String path) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(path).toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, description);
		plugins.put(description.getName(), plugin);
		return plugin;
	}

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins.values()) {
			plugin.setEnabled(false);
		}
	}

	/**
	 * Ignores the plugin and each handler's event type, so every annotated public method gets
	 * every hit event, unlike Bukkit, which dispatches by the handler's event class.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/** Fires a hit for one point of health, unless a handler cancels it. */
	public void hit(Entity damager, Entity entity) throws Exception {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, entity);
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			handler.getKey().invoke(handler.getValue(), event);
		}
		if (!event.cancelled) {
			entity.health--;
		}
	}

	/** Runs a typed command; when its plug-in answers false the sender is shown its usage. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (JavaPlugin plugin : plugins.values()) {
			Map<String, Object> command = plugin.getDescription().getCommands().get(words[0]);
			if (plugin.isEnabled() && command != null) {
				if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					// The usage is sent as written, unlike Bukkit, which replaces <command> with
					// the label.
					sender.sendMessage((String) command.get("usage"));
				}
				return;
			}
		}
	}

	public <T> void register(Class<T> service, T provider) { services.put(service, provider); }

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}

	/**
	 * Ignores the plugin and returns no task id, unlike Bukkit's scheduler.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, ticks + delay); }

	public void tick(long count) {
		for (long end = ticks + count; ticks < end;) {
			ticks++;
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				if (tasks.get(task) <= ticks) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
}
