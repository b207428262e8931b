/*
 * Clears the calling player's own chat window by sending 121 blank lines, then a confirmation text
 * from messages.yml, provided the player has the private chat-clear permission. A player without
 * it gets the no-permission text instead. Every path returns true, so Bukkit never prints the
 * command's usage line.
 */
package eu.Sybetra.BetterAntiSpam.Commands;

import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class pccCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // messages.yml is re-read on every call, so edits to it show up without a reload.
        File file = new File("plugins/BetterAntiSpam/", "messages.yml");
        FileConfiguration msg = YamlConfiguration.loadConfiguration(file);

        if (sender instanceof Player) {
            Player p = (Player) sender;
            //Permission
            if (!p.hasPermission("betterantispam.command.privatechatclear")) {
                p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
                return true;

            } else {
                // Push the old messages out of the player's own chat window
                for (int i = 0; i <= 120; i++) {
                    // The loop runs 121 times, for i from 0 through 120.
                    p.sendMessage("");
                }
                p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.ChatClear.Private")));

                return true;
            }

        }

        // Console and other non-player senders get no output.
        return true;
    }
}
