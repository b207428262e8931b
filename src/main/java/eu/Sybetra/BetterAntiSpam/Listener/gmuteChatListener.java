/*
 * While the static BetterAntiSpam.gmute flag is true, cancels every chat message from players who
 * lack the gmute bypass permission and sends them the chat-disabled text. When the flag is false,
 * chat passes untouched.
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

public class gmuteChatListener implements Listener {

    @EventHandler
    private void onChat(AsyncPlayerChatEvent e) {


        File file = new File("plugins/BetterAntiSpam/", "messages.yml");
        FileConfiguration msg = YamlConfiguration.loadConfiguration(file);

        Player p = e.getPlayer();
        if (BetterAntiSpam.gmute) {
            // Players with the bypass permission chat normally during a global mute.
            if(!p.hasPermission("betterantispam.command.gmute.bypass")) {
                p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.gmute.Chat_disabled")));
                e.setCancelled(true);
            }else
                return;
         }


        }

    }
