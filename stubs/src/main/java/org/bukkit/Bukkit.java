// Stand-in for the Bukkit API: only what the two plug-ins call.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }
}
