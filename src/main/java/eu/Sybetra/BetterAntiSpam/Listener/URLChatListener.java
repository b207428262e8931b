package eu.Sybetra.BetterAntiSpam.Listener;

import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;

import java.io.File;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class URLChatListener implements Listener {

    // http:// or https://, www., or a dotted host name ending in a top-level domain of two or more
    // letters, such as example.com. "5.30" or "ok. see" hold no address.
    private static final Pattern URL = Pattern.compile("(?i)https?://|www\\.|[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}\\b");

    @EventHandler
    private void onChat(AsyncPlayerChatEvent e) {
        File f = new File("plugins/BetterAntiSpam/", "messages.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

        Player p = e.getPlayer();
        // No permission bypasses this, as with the 7 blocker.
        if (URL.matcher(e.getMessage()).find()) {
            p.sendMessage(TranslateAlternateColors.colorize(cfg.getString("Better AntiSpam.Spam.blocked_URL")));
            e.setCancelled(true);
        }
    }
}
