/*
 * Cancels a chat message if it contains any entry from the Blacklisted Words list in
 * WordBlacklist.yml, and sends the player a single notice from messages.yml. Both files are loaded
 * fresh for each message.
 */
package eu.Sybetra.BetterAntiSpam.Listener;

import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class WordBlackliistChatListener  implements Listener {

    @EventHandler
    private void onChat(AsyncPlayerChatEvent e) {

        // Counts notices sent for this message, so it only ever goes from 0 to 1.
        int i = 0;

        File file = new File("plugins/BetterAntiSpam/", "WordBlacklist.yml");
        File msgFile = new File("plugins/BetterAntiSpam/", "messages.yml");

        FileConfiguration blk = YamlConfiguration.loadConfiguration(file);
        FileConfiguration msg = YamlConfiguration.loadConfiguration(msgFile);

        Player p = e.getPlayer();
        String message = e.getMessage();
        // If the key is missing, Bukkit returns an empty list and nothing is blocked.
        List<String> list = blk.getStringList("Blacklisted Words");

        for (String s : list) {
            // The match ignores case and looks for substrings, so the entry "Bad" matches "that
            // was BADly done".
            if (message.toLowerCase().contains(s.toLowerCase())) {
                // Only the first blacklisted word found sends a message
                if(i == 0) {
                    p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.Spam.used_word_from_WordBlacklist")));
                    e.setCancelled(true);
                    i++;
                }
            }
        }
    }
}
