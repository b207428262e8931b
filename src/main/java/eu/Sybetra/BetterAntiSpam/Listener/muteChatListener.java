/*
 * Cancels chat from players whose UUID maps to true in the shared BetterAntiSpam.muted map, unless
 * they hold the mute bypass permission, and sends them the muted text from messages.yml.
 */
package eu.Sybetra.BetterAntiSpam.Listener;

import eu.Sybetra.BetterAntiSpam.BetterAntiSpam;
import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class muteChatListener implements Listener {
    @EventHandler
    private void onChat(AsyncPlayerChatEvent e) {

        File file = new File("plugins/BetterAntiSpam/", "messages.yml");
        FileConfiguration msg = YamlConfiguration.loadConfiguration(file);

        Player p = e.getPlayer();

        // A player counts as muted only if the UUID is present and maps to true. Both an absent
        // key and a false value let the message through.
        if (BetterAntiSpam.muted.containsKey(p.getUniqueId())) {
            if (BetterAntiSpam.muted.get(p.getUniqueId())) {
                if(!p.hasPermission("betterantispam.command.mute.bypass")) {
                    p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_are_muted")));
                    e.setCancelled(true);
                }else
                    return;
            }
        }
    }
}
