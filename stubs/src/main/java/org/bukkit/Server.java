// Stand-in for a Minecraft server: loads one plug-in jar as a real server does, then lets players
// join, type commands and chat on standard input, and makes 20 ticks a second on the same thread.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static final String END = new String("end of input");

    final List<Player> players = new ArrayList<Player>();
    final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final PluginManager pluginManager = new PluginManager();

    public Server() {
        // Each new Server replaces the one Bukkit answers from; the real Bukkit.setServer throws
        // once a server is already set.
        Bukkit.server = this;
    }

    /**
     * Reads plugin.yml through the loader, binds the commands it lists, creates the class named by
     * main and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            commands.put(command.getKey().toLowerCase(),
                    new PluginCommand(command.getKey(), (String) command.getValue().getOrDefault("usage", "/" + command.getKey())));
        }
        // Only onEnable is called here, while a Bukkit server calls onLoad before enabling a
        // plug-in.
        Class<?> main = Class.forName((String) description.get("main"), true, loader);
        ((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
    }

    /**
     * One line of input: "join NAME [PERMISSION ...]", "NAME /LABEL [ARG ...]" or "NAME TEXT".
     */
    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            players.add(new Player(words[1], Arrays.asList(words).subList(2, words.length)));
            return;
        }
        Player player = null;
        for (Player online : players) {
            if (online.getName().equalsIgnoreCase(words[0])) {
                player = online;
            }
        }
        if (player == null) {
            System.out.println("No player " + words[0] + " is online.");
        } else if (words.length > 1 && words[1].startsWith("/")) {
            String label = words[1].substring(1);
            PluginCommand command = commands.get(label.toLowerCase());
            if (command == null) {
                player.sendMessage("Unknown command. Type \"/help\" for help.");
            } else {
                command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
            }
        } else {
            // The chat event is handled on the calling thread before the broadcast, while Bukkit
            // fires AsyncPlayerChatEvent for player chat off the main thread.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                Bukkit.broadcastMessage("<" + player.getName() + "> " + line.trim().substring(words[0].length()).trim());
            }
        }
    }

    public void tick() {
        scheduler.tick();
    }

    /**
     * java -jar this.jar PLUGIN.jar: loads the plug-in, then handles standard input until it ends.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));

        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        new Thread(new Runnable() {
            public void run() {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        lines.add(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                lines.add(END);
            }
        }).start();

        long nextTick = System.nanoTime();
        while (true) {
            String line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS);
            if (line == END) {
                return;
            } else if (line != null) {
                server.handle(line);
            } else {
                server.tick();
                nextTick += TimeUnit.MILLISECONDS.toNanos(50);
            }
        }
    }
}
