/*
 * Clears the global chat for /chatclear. A permitted player floods every online player with 121
 * empty lines; then each other player learns who cleared it, and the sender gets a confirmation.
 * Console senders get no response, and the command always returns true.
 */
package eu.Sybetra.BetterAntiSpam.Commands;

import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ChatClearCommand implements CommandExecutor{
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    File file = new File("plugins/BetterAntiSpam/", "messages.yml");
    // Loaded on each call, so edited texts apply without a reload.
    FileConfiguration msg = YamlConfiguration.loadConfiguration(file);
    if(sender instanceof Player){
      Player p = (Player)sender;
      if(p.hasPermission("betterantispam.command.chatclear")){
        // i runs from 0 to 120 inclusive, giving 121 blank broadcasts.
        for(int i = 0; i <= 120; i++){
          Bukkit.broadcastMessage("");
        }
        for(Player online : Bukkit.getOnlinePlayers()){
          if(online.getName() != p.getName()){
            online.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.ChatClear.Global").replace("%player%", p.getName())));
          } else{
            p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.ChatClear.Global_yourself")));
          }
        }
        return true;
      } else{
        p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
      }
    }
    return true;
    
  }
  
}
