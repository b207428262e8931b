/*
 * Cancels any chat message that starts with the character 7 and is longer than one character, and
 * tells the sender why using a text from messages.yml.
 */
package eu.Sybetra.BetterAntiSpam.Listener;

import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SevenChatListener implements Listener {
    @EventHandler
    private void onChat(AsyncPlayerChatEvent e) {
        File f = new File("plugins/BetterAntiSpam/", "messages.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

        Player p = e.getPlayer();
        // A lone "7" passes, while "7", "77" or "7abc" with more text is cancelled; messages
        // starting with any other character are left alone.
        if (e.getMessage().startsWith("7") && e.getMessage().length() != 1) {
            p.sendMessage(TranslateAlternateColors.colorize(cfg.getString("Better AntiSpam.Spam.blocked_7")));
            e.setCancelled(true);
        }
    }
}
