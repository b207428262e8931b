// Stand-in for the Bukkit API's Bukkit class: hands its calls to the running stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    /** The online player with this whole name, ignoring case, or null. */
    public static Player getPlayerExact(String name) {
        for (Player player : server.players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The online players in the order they joined. */
    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(server.players);
    }

    public static void broadcastMessage(String message) {
        for (Player player : server.players) {
            player.sendMessage(message);
        }
    }
}
