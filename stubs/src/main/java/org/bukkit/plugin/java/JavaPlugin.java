// Stand-in for the Bukkit API: only what the two plug-ins call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    // Set by load() before the plug-in is created, so that its field initialisers see them.
    private static PluginDescriptionFile loadingDescription;
    private static File loadingDataFolder;

    private final PluginDescriptionFile description = loadingDescription;
    private final File dataFolder = loadingDataFolder;
    private final List<PluginCommand> commands = new ArrayList<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        description.getCommands().forEach((name, options) -> {
            Object aliases = options == null ? null : options.get("aliases");
            commands.add(new PluginCommand(name, aliases == null ? List.of() : aliases instanceof List ? (List<?>) aliases : List.of(aliases)));
        });
    }

    /** Reads plugin.yml from the jar or folder and creates its main class, as the server does. */
    public static JavaPlugin load(File file, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        URL pluginYml = loader.findResource("plugin.yml");
        if (pluginYml == null) {
            throw new IllegalArgumentException("No plugin.yml in " + file);
        }
        try (InputStream in = pluginYml.openStream()) {
            loadingDescription = new PluginDescriptionFile(in);
        }
        loadingDataFolder = new File(pluginsFolder, loadingDescription.getName());
        return loader.loadClass(loadingDescription.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command declared in plugin.yml under this name or alias, or null. */
    public PluginCommand getCommand(String name) {
        return commands.stream().filter(command -> command.isCalled(name)).findFirst().orElse(null);
    }

    private InputStream getResource(String name) {
        // Private here, unlike Bukkit, where plug-ins may call getResource themselves.
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getResource("config.yml")) {
            // With no config.yml in the plug-in, in is null and Files.copy throws
            // NullPointerException; Bukkit throws IllegalArgumentException for a missing embedded
            // resource.
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            try {
                config = new FileConfiguration(file.exists() ? new FileInputStream(file) : null, getResource("config.yml"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
