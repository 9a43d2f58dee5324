/*
 * Tests the List plug-in on the stub server. enable builds a one-world server over a fresh
 * temporary folder, then loads and enables the compiled plug-in. join adds players whose messages
 * collect in sent, and each test dispatches a command and checks those lines, the config file or
 * the log.
 */
package dev.mivero.CustomPlayerList;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListTest {
    private static final String RULE = "§8§m--------------------";

    @TempDir
    File dir;
    /**
     * Fully qualified because List here is the plug-in class in this package, which shadows
     * java.util.List.
     */
    private final java.util.List<String> sent = new ArrayList<>();
    private Server server;

    private List enable() throws Exception {
        server = new Server(dir, "world");
        // Reads plugin.yml from target/classes, so the plug-in must be compiled first; load also
        // calls onEnable before returning it.
        return (List) server.load(new File("target/classes"));
    }

    private Player join(String name, String... permissions) {
        Player player = new Player(name, server.getWorld("world"), permissions) {
            @Override
            public void sendMessage(String message) {
                sent.add(message);
            }
        };
        server.join(player);
        return player;
    }

    @Test
    void enableWritesConfigAndListFillsTheLines() throws Exception {
        java.util.List<String> log = new ArrayList<>();
        // The filter returns true from add, so records are still published while their messages
        // are collected.
        Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
        List plugin = enable();
        Player alice = join("Alice", "stafflist.staff");
        join("Bob");
        server.dispatch(alice, "list", new String[0]);
        plugin.onDisable();

        assertEquals(true, new File(dir, "plugins/CustomPlayerList/config.yml").isFile());
        // Two players count as online, but only Alice, who holds stafflist.staff, is listed as
        // staff.
        assertEquals(java.util.List.of(RULE, "§aWelcome to §eMyServer§a, §f2 §aonline", "§aStaff online: §fAlice", RULE), sent);
        assertEquals(1, plugin.numberofstaff());
        assertEquals(java.util.List.of("CustomPlayerList Has been enabled (V. 1.0)", "CustomPlayerList Has been disabled (V. 1.0)"), log);
    }

    @Test
    void whoWithNoStaffOnlineShowsNone() throws Exception {
        List plugin = enable();
        server.dispatch(join("Bob"), "who", new String[0]);

        assertEquals("§aStaff online: §fNone", sent.get(2));
        assertEquals(0, plugin.numberofstaff());
    }

    @Test
    void enableKeepsAnEditedConfig() throws Exception {
        File config = new File(dir, "plugins/CustomPlayerList/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "ServerName: Edited\nLine1: '&c%server%'\n");
        enable();
        server.dispatch(join("Bob"), "list", new String[0]);

        // An existing config.yml is left as written when the plug-in is enabled.
        assertEquals("ServerName: Edited\nLine1: '&c%server%'\n", Files.readString(config.toPath()));
        // The edited file's Line1 &c%server% gives §cEdited, and ServerName Edited fills the
        // welcome line, while keys absent from the file fall back to the bundled defaults.
        assertEquals(java.util.List.of("§cEdited", "§aWelcome to §eEdited§a, §f1 §aonline", "§aStaff online: §fNone", RULE), sent);
    }
}
