// Stand-in for the Bukkit API: only what the two plug-ins call.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    /** The registered name, whichever alias was typed. */
    public String getName() {
        return name;
    }
}
