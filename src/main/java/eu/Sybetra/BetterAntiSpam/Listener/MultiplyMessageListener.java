/*
 * Tracks chat per player in BetterAntiSpam's static maps, keyed by UUID: the first message seen
 * goes to one map, each later one goes to another, and the count is set to 1 either way.
 */
package eu.Sybetra.BetterAntiSpam.Listener;

import eu.Sybetra.BetterAntiSpam.BetterAntiSpam;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MultiplyMessageListener implements Listener {
    @EventHandler
    private void onChat(AsyncPlayerChatEvent e) {
        // Both files are reread from disk on every chat message.
        final File file = new File("plugins/Better AntiSpam/", "config.yml");
        final File file2 = new File("plugins/Better AntiSpam/", "messages.yml");
        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        final YamlConfiguration msg = YamlConfiguration.loadConfiguration(file2);

        final Player p = e.getPlayer();


            // The earlier message is stored once and not replaced here; later messages only
            // overwrite the latest one.
            if (!BetterAntiSpam.multipliedMessageBefore.containsKey(p.getUniqueId())) {
                BetterAntiSpam.multipliedMessageBefore.put(p.getUniqueId(), e.getMessage());
                BetterAntiSpam.multiply.put(p.getUniqueId(), 1);
            } else {
                BetterAntiSpam.multipliedMessage.put(p.getUniqueId(), e.getMessage());
                BetterAntiSpam.multiply.put(p.getUniqueId(), 1);
            }

    }

}
