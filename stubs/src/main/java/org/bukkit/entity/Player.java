// Stand-in for the Bukkit API: only what the two plug-ins call.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final World world;
    private final Set<String> permissions = new HashSet<>();

    public Player(String name, World world, String... permissions) {
        this.name = name;
        this.world = world;
        for (String permission : permissions) {
            this.permissions.add(permission.toLowerCase(Locale.ROOT));
        }
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return world;
    }

    public boolean hasPermission(String permission) {
        // Only the listed permissions count; Bukkit also grants through permission defaults, such
        // as to operators.
        return permissions.contains(permission.toLowerCase(Locale.ROOT));
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }
}
