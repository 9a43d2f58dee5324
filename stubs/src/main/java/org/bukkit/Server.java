// Stand-in for the game server: loads one plug-in jar, lets players join, quit and type its
// commands from standard input, and prints what each player is sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, World> worlds = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final File folder;
    private JavaPlugin plugin;

    /** A server with the given worlds whose plug-ins keep their data under folder/plugins. */
    public Server(File folder, String... worldNames) {
        this.folder = folder;
        for (String name : worldNames) {
            worlds.put(name, new World());
        }
        Bukkit.server = this;
    }

    public JavaPlugin load(File file) throws Exception {
        plugin = JavaPlugin.load(file, new File(folder, "plugins"));
        // The plug-in is enabled straight after loading and onLoad is never called, unlike Bukkit,
        // which calls onLoad first and enables later.
        plugin.onEnable();
        return plugin;
    }

    public Collection<Player> getOnlinePlayers() {
        return players;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public void join(Player player) {
        players.add(player);
    }

    public void quit(String name) {
        players.removeIf(player -> player.getName().equals(name));
    }

    public void dispatch(Player player, String label, String[] args) {
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            System.out.println("Unknown command: /" + label);
        } else {
            // The boolean from execute is dropped, so a false return shows nothing, unlike Bukkit,
            // which then sends the command's usage if one is set.
            command.execute(player, label, args);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar stubs-1.0.jar <plug-in jar>");
            System.exit(2);
        }
        Server server = new Server(new File("."), "world", "world_nether", "world_the_end");
        JavaPlugin plugin = server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("join") && words.length > 2) {
                World world = server.getWorld(words[2]);
                if (world == null) {
                    System.out.println("No world " + words[2]);
                } else {
                    server.join(new Player(words[1], world, Arrays.copyOfRange(words, 3, words.length)));
                }
            } else if (words[0].equals("quit") && words.length > 1) {
                server.quit(words[1]);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                String name = words[0];
                Player player = server.players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
                if (player == null) {
                    System.out.println(name + " is not online");
                } else {
                    server.dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
                }
            } else if (!line.isBlank()) {
                System.out.println("Unknown input: " + line);
            }
        }
        plugin.onDisable();
    }
}
