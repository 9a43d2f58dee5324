/*
 * Tests the 2.0 List plug-in on the stub server. Before each test a three-world server loads and
 * enables it, and four players join: three staff with one rank permission each, and Gus with none.
 * Tests run commands as Gus or as a plain sender and check the captured lines by position.
 */
package dev.mivero.CustomPlayerList;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListTest {
    @TempDir
    File dir;
    private final java.util.List<String> sent = new ArrayList<>();
    private final java.util.List<String> log = new ArrayList<>();
    private Server server;
    private Player gus;
    private List plugin;

    private Player join(String name, String world, String... permissions) {
        Player player = new Player(name, server.getWorld(world), permissions) {
            @Override
            public void sendMessage(String message) {
                sent.add(message);
            }
        };
        server.join(player);
        return player;
    }

    @BeforeEach
    void enableWithPlayersInEachWorld() throws Exception {
        Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
        server = new Server(dir, "world", "world_nether", "world_the_end");
        plugin = (List) server.load(new File("target/classes"));
        // Mixed-case permissions still match, since the stub player lowercases both stored and
        // checked names.
        join("Owen", "world", "Stafflist.Staff", "Stafflist.Owner");
        join("Ada", "world_nether", "Stafflist.Staff", "Stafflist.Admin");
        join("Max", "world_the_end", "Stafflist.Staff", "Stafflist.Mod");
        gus = join("Gus", "world");
    }

    @Test
    void enableWritesConfigAndListFillsEveryPlaceholder() {
        server.dispatch(gus, "list", new String[0]);
        plugin.onDisable();

        assertEquals(true, new File(dir, "plugins/CustomPlayerList/config.yml").isFile());
        // Online counts all four, and staff follow join order. The world line counts Owen and Gus
        // in world, Ada in world_nether and Max in world_the_end.
        assertEquals(java.util.List.of("§8§m--------§r §eMyServer §8§m--------", "§aOnline: §f4", "§aStaff: §fOwen, Ada, Max",
                "§cOwner: §fOwen", "§6Admin: §fAda", "§9Mod: §fMax", "§2World: §f2 §4Nether: §f1 §5End: §f1",
                "§8§m----------------------------"), sent);
        assertEquals(java.util.List.of("CustomPlayerList Has been enabled (V. 2.0)", "CustomPlayerList Has been disabled (V. 2.0)"), log);
    }

    @Test
    void listAfterAQuitDropsThePlayerAndShowsNoneForAnEmptyRank() {
        server.dispatch(gus, "list", new String[0]);
        server.quit("Max");
        // Cleared after the first list, so the indices below count from the second command's
        // output.
        sent.clear();
        server.dispatch(gus, "online", new String[0]);

        // With Max gone, three are online, the Mod line shows None and the End count drops to 0.
        assertEquals(java.util.List.of("§aOnline: §f3", "§aStaff: §fOwen, Ada", "§9Mod: §fNone", "§2World: §f2 §4Nether: §f1 §5End: §f0"),
                java.util.List.of(sent.get(1), sent.get(2), sent.get(5), sent.get(6)));
    }

    @Test
    void listFromTheConsoleOnAServerWithoutNetherCountsItAsZero() throws Exception {
        // The new Server also becomes the one Bukkit.getServer returns, since its constructor sets
        // it.
        server = new Server(dir, "world", "world_the_end");
        // sent::add serves as a command sender that is not a Player, since CommandSender has a
        // single method.
        server.load(new File("target/classes")).getCommand("list").execute(sent::add, "list", new String[0]);

        assertEquals(8, sent.size());
        // No players joined this server, and the absent world_nether still counts as 0.
        assertEquals("§2World: §f0 §4Nether: §f0 §5End: §f0", sent.get(6));
    }
}
