/*
 * Toggles the shared global mute flag for /gmute and tells a permitted player which way it went,
 * using texts read fresh from messages.yml. Console senders get no response.
 */
package eu.Sybetra.BetterAntiSpam.Commands;

import eu.Sybetra.BetterAntiSpam.BetterAntiSpam;
import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class gmuteCommand implements CommandExecutor{
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    File file = new File("plugins/BetterAntiSpam/", "messages.yml");
    FileConfiguration msg = YamlConfiguration.loadConfiguration(file);
    if(sender instanceof Player){
      Player p = (Player) sender;
      if(p.hasPermission("betterantispam.command.gmute")){
        // A true flag means the chat is muted, so turning it off sends 'you_have_enabled'. The two
        // branches cover both values, so every permitted call flips the flag.
        if(BetterAntiSpam.gmute == true){
          BetterAntiSpam.gmute = false;
          p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.gmute.you_have_enabled")));
        } else if (BetterAntiSpam.gmute == false){
          BetterAntiSpam.gmute = true;
          p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.gmute.you_have_disabled")));
        }
      } else {
       p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
      }
      return true;
    }
    return true;
  }
  
}
