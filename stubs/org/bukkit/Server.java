// Stand-in for a Minecraft server: loads the plug-in named by plugin.yml, then runs typed joins, commands and chat through it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final List<Player> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
    };
    private JavaPlugin plugin;

    /** Starts the server, runs each line of standard input, and disables the plug-in at its end. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                server.type(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /** Reads plugin.yml from the class path, creates the class that main: names, and enables it. */
    public void start() throws ReflectiveOperationException {
        Bukkit.server = this;
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand();
            commands.put(entry.getKey().toLowerCase(), command);
            Object aliases = entry.getValue().get("aliases");
            if (aliases != null) {
                for (Object alias : (List<?>) aliases) {
                    commands.put(alias.toString().toLowerCase(), command);
                }
            }
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The command with this name or alias, or null. */
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** One typed line: "join NAME [PERMISSION ...]", "console /COMMAND ..." or "NAME TEXT". */
    public void type(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" ", 2);
        String text = words.length > 1 ? words[1].trim() : "";
        Player player = Bukkit.getPlayerExact(words[0]);
        if (words[0].equals("join")) {
            String[] names = text.split(" +");
            players.add(new Player(names[0], Arrays.copyOfRange(names, 1, names.length)));
        } else if (words[0].equals("console")) {
            run(console, text);
        } else if (player == null) {
            System.out.println("No player " + words[0] + " is online.");
        } else if (text.startsWith("/")) {
            run(player, text);
        } else {
            // The chat event runs here on the caller's thread, whereas a real Bukkit server fires
            // AsyncPlayerChatEvent for player chat off the main thread.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                Bukkit.broadcastMessage("<" + player.getName() + "> " + text);
            }
        }
    }

    private void run(CommandSender sender, String text) {
        String[] words = text.replaceFirst("^/", "").split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else if (sender instanceof Player) {
            ((Player) sender).sendMessage("Unknown command.");
        } else {
            System.out.println("Unknown command.");
        }
    }
}
