// Stand-in for the Bukkit API: only what the two plug-ins call.
package org.bukkit.command;

import java.util.List;

public final class PluginCommand extends Command {
    private final List<?> aliases;
    private CommandExecutor executor;

    public PluginCommand(String name, List<?> aliases) {
        super(name);
        this.aliases = aliases;
    }

    public boolean isCalled(String label) {
        return getName().equalsIgnoreCase(label) || aliases.stream().anyMatch(alias -> label.equalsIgnoreCase(alias.toString()));
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // An unset executor gives false here; Bukkit's executor defaults to the owning plug-in.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
